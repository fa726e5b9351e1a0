/*
 * Binds one category row of the second categories widget: it shows only the name, and a tap opens
 * CategoryActivity for that category using the item view's context.
 */
package com.belrivia.iBenitoJuarez.ui.main.home.widgets

import com.belrivia.iBenitoJuarez.api.models.Category
import com.belrivia.iBenitoJuarez.databinding.WidgetCategoriesTwoItemBinding
import com.belrivia.iBenitoJuarez.ui.base.recyclerview.BaseViewHolder
import com.belrivia.iBenitoJuarez.ui.category.CategoryActivity

class WidgetCategoriesTwoItemsViewHolder(private val binding: WidgetCategoriesTwoItemBinding) :
    BaseViewHolder<Category>(binding) {
    override fun bind(item: Category) = with(binding) {
        tvName.text = item.name

        // Reset on each bind, so a recycled row opens its current category.
        itemView.setOnClickListener {
            CategoryActivity.start(this@WidgetCategoriesTwoItemsViewHolder.itemView.context, item)
        }
    }
}
