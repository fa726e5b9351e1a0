/*
 * Holds the first categories widget: a title above a list of categories. Spacing is set once per
 * holder in init, while each bind sets the title and attaches a new
 * WidgetCategoriesOneItemsAdapter loaded with the widget's categories.
 */
package com.belrivia.iBenitoJuarez.ui.main.home.widgets

import com.belrivia.iBenitoJuarez.R
import com.belrivia.iBenitoJuarez.addMarginItemDecoration
import com.belrivia.iBenitoJuarez.api.models.Widget
import com.belrivia.iBenitoJuarez.databinding.WidgetCategoriesOneBinding
import com.belrivia.iBenitoJuarez.removeAllItemDecorations
import com.belrivia.iBenitoJuarez.ui.main.home.BaseWidgetHolder

class WidgetCategoriesOneViewHolder(private val binding: WidgetCategoriesOneBinding) :
    BaseWidgetHolder(binding) {

    init {
        binding.rvCategories.apply {
            // Clearing decorations before adding the margin keeps spacing from stacking if the
            // list already carries one.
            removeAllItemDecorations()
            addMarginItemDecoration(R.dimen.widget_categories_one_item_space_between)
        }
    }

    override fun bind(item: Widget) = with(binding) {
        tvTitle.title(item.title)
        // A fresh adapter per bind means no diff runs against a previous widget's categories.
        rvCategories.adapter = WidgetCategoriesOneItemsAdapter().apply { submitList(item.categories) }
    }
}
