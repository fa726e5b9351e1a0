/*
 * Draws one category item as a round coloured avatar holding the name's first character, the full
 * name, and a tap that opens CategoryActivity for that category.
 */
package com.belrivia.iBenitoJuarez.ui.main.home.widgets

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.belrivia.iBenitoJuarez.api.models.Category
import com.belrivia.iBenitoJuarez.databinding.WidgetCategoriesOneItemBinding
import com.belrivia.iBenitoJuarez.ui.base.recyclerview.BaseViewHolder
import com.belrivia.iBenitoJuarez.ui.category.CategoryActivity
import com.belrivia.iBenitoJuarez.utils.getColorsForCategory

class WidgetCategoriesOneItemsViewHolder(private val binding: WidgetCategoriesOneItemBinding) :
    BaseViewHolder<Category>(binding) {
    override fun bind(item: Category) = with(binding) {
        // A new oval drawable is built on each bind and filled with the first entry of
        // getColorsForCategory, a colour resource id resolved through ContextCompat.getColor.
        tvAvatar.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            cornerRadii = FloatArray(8) { 0F }
            setColor(ContextCompat.getColor(this@WidgetCategoriesOneItemsViewHolder.itemView.context, item.getColorsForCategory()[0]))
        }
        // substring(0, 1) takes the first UTF-16 char, so a name "News" shows "N".
        tvAvatar.text = item.name.substring(0, 1)
        tvName.text = item.name

        // The listener is replaced on every bind, so a recycled view opens the category it
        // currently shows.
        itemView.setOnClickListener {
            CategoryActivity.start(this@WidgetCategoriesOneItemsViewHolder.itemView.context, item)
        }
    }
}
