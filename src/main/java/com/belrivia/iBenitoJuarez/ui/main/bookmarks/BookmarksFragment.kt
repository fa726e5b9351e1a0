/*
 * Shows the bookmarked posts as a paged list. The ViewModel caches the paging flow across view
 * recreation. While the view exists, the fragment registers itself as the Bookmarks listener so
 * that toggling a bookmark reloads the list. It removes that registration when the view goes away.
 */
package com.belrivia.iBenitoJuarez.ui.main.bookmarks

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.*
import androidx.lifecycle.*
import androidx.paging.cachedIn
import com.belrivia.iBenitoJuarez.*
import com.belrivia.iBenitoJuarez.data.*
import com.belrivia.iBenitoJuarez.databinding.FragmentListBinding
import com.belrivia.iBenitoJuarez.ui.base.adapters.postsPagingAdapter

class BookmarksViewModel(repo: WPApiRepository) : ViewModel() {
    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new view collects the existing data
     * instead of starting over.
     */
    val bookmarks = repo.getBookmarks().cachedIn(viewModelScope)
}

class BookmarksFragment : Fragment(R.layout.fragment_list) {
    private val viewModel: BookmarksViewModel by viewModels { requireContext().component.viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.component.injectBookmarksFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentListBinding.bind(view)
        val adapter = postsPagingAdapter()
        viewLifecycleOwner.showPaged(binding.rvList, binding.tvError, adapter, viewModel.bookmarks)
        // Bookmarks holds a single listener, so this replaces any earlier one.
        Bookmarks.onChange = adapter::refresh
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that later toggles do not refresh the adapter of a destroyed view.
        Bookmarks.onChange = null
    }
}
