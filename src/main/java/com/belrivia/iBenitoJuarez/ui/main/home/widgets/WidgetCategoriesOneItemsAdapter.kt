/*
 * Adapter for the categories inside the first categories widget: each Category row is drawn by
 * WidgetCategoriesOneItemsViewHolder, and submitted lists are diffed with Category.DIFF_CALLBACK.
 */
package com.belrivia.iBenitoJuarez.ui.main.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belrivia.iBenitoJuarez.api.models.Category
import com.belrivia.iBenitoJuarez.databinding.WidgetCategoriesOneItemBinding
import com.belrivia.iBenitoJuarez.ui.base.recyclerview.BaseListAdapter
import com.belrivia.iBenitoJuarez.ui.base.recyclerview.BaseViewHolder

class WidgetCategoriesOneItemsAdapter :
    BaseListAdapter<Category, BaseViewHolder<Category>>(Category.DIFF_CALLBACK) {
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): BaseViewHolder<Category> {
        // Every viewType gets this holder; the binding is inflated unattached because RecyclerView
        // adds item views on its own.
        return WidgetCategoriesOneItemsViewHolder(
            WidgetCategoriesOneItemBinding.inflate(inflater, parent, false)
        )
    }
}
