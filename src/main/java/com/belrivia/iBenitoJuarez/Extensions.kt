/*
 * Shared view helpers for images, list spacing and showing network results. Results wrapped in
 * ApiResource reach the screen through show(), which hands data to a callback or puts the error
 * message into a TextView. showList observes LiveData for plain lists, and showPaged collects a
 * Flow of PagingData and reports refresh failures. Both helpers set the adapter on the list
 * themselves, so callers only build the adapter and pass the data source.
 */
package com.belrivia.iBenitoJuarez

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.*
import androidx.paging.*
import androidx.recyclerview.widget.*
import com.belrivia.iBenitoJuarez.api.ApiResource
import com.belrivia.iBenitoJuarez.databinding.FragmentListBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}

fun RecyclerView.addMarginItemDecoration(@DimenRes space: Int) = addItemDecoration(object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first item gets no offset, so the margin only appears between items.
        if (parent.getChildAdapterPosition(view) == 0) return
        val margin = resources.getDimensionPixelSize(space)
        // Horizontal LinearLayoutManager lists get a left margin. Any other orientation or layout
        // manager gets a top margin.
        if ((layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) outRect.left = margin
        else outRect.top = margin
    }
})

fun RecyclerView.removeAllItemDecorations() {
    while (itemDecorationCount > 0) removeItemDecorationAt(0)
}

fun <T> ApiResource<T>.show(errorView: TextView, onData: (T) -> Unit) {
    when (this) {
        is ApiResource.Success -> onData(data)
        is ApiResource.Error -> errorView.text = error.message
    }
}

fun <T> Fragment.showList(view: View, adapter: ListAdapter<T, *>, data: LiveData<ApiResource<List<T>>>) {
    val binding = FragmentListBinding.bind(view)
    binding.rvList.adapter = adapter
    // Observing with the view lifecycle stops updates once the fragment's view is destroyed.
    data.observe(viewLifecycleOwner) { it.show(binding.tvError, adapter::submitList) }
}

fun <T : Any> LifecycleOwner.showPaged(
    list: RecyclerView, errorView: TextView, adapter: PagingDataAdapter<T, *>, pages: Flow<PagingData<T>>
) {
    list.adapter = adapter
    // Only refresh failures are shown. Any other refresh state sets the text to null, which clears
    // an earlier error. Append errors are not shown.
    adapter.addLoadStateListener { errorView.text = (it.refresh as? LoadState.Error)?.error?.message }
    // collectLatest cancels the previous submitData when a newer PagingData arrives.
    lifecycleScope.launch { pages.collectLatest(adapter::submitData) }
}
