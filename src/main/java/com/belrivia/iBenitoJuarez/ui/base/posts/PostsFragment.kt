/*
 * A list screen of paged posts filtered by an optional query and category. Its arguments come only
 * from newInstance. The repository is injected in onAttach, before onViewCreated builds the paging
 * flow and attaches it with showPaged.
 */
package com.belrivia.iBenitoJuarez.ui.base.posts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.belrivia.iBenitoJuarez.*
import com.belrivia.iBenitoJuarez.data.WPApiRepository
import com.belrivia.iBenitoJuarez.databinding.FragmentListBinding
import com.belrivia.iBenitoJuarez.ui.base.adapters.postsPagingAdapter

class PostsFragment : Fragment(R.layout.fragment_list) {
    lateinit var wpApiRepository: WPApiRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so the lateinit repository is set when it is read.
        context.component.injectPostsFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentListBinding.bind(view)
        val args = requireArguments()
        // get with a cast keeps a null category as null. getInt would turn a missing value into 0.
        val posts = wpApiRepository.getPosts(args.getString(QUERY), args.get(CATEGORY_ID) as Int?)
        viewLifecycleOwner.showPaged(binding.rvList, binding.tvError, postsPagingAdapter(), posts)
    }

    companion object {
        private const val QUERY = "query"
        private const val CATEGORY_ID = "category_id"

        /**
         * bundleOf accepts the nulls, so no query or no category simply stores null.
         */
        fun newInstance(query: String?, categoryId: Int?) =
            PostsFragment().apply { arguments = bundleOf(QUERY to query, CATEGORY_ID to categoryId) }
    }
}
