/*
 * Base classes that keep view creation and binding in one place for list adapters. Holders
 * implement bind. BaseListAdapter passes a ready LayoutInflater to subclasses. BasePagingAdapter
 * takes a single holder factory lambda for paged lists.
 */
package com.belrivia.iBenitoJuarez.ui.base.recyclerview

import android.view.*
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.*
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T)
}

abstract class BaseListAdapter<T, VH : BaseViewHolder<T>>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {
    /**
     * Subclasses create holders from this overload, which is given a ready inflater.
     */
    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        onCreateViewHolder(LayoutInflater.from(parent.context), parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))
}

class BasePagingAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val createHolder: (LayoutInflater, ViewGroup) -> BaseViewHolder<T>
) : PagingDataAdapter<T, BaseViewHolder<T>>(diffCallback) {
    /**
     * Only one view type is supported, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        // Placeholder positions return null and are left unbound, so the holder keeps whatever it
        // showed before.
        getItem(position)?.let(holder::bind)
    }
}
