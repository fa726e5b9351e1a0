/*
 * Supplies the list adapter for posts in the second posts style: each row is a
 * PostsStyleTwoViewHolder over an inflated WidgetPostsTwoItemBinding, with Post.DIFF_CALLBACK
 * comparing submitted lists.
 */
package com.belrivia.iBenitoJuarez.ui.main.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belrivia.iBenitoJuarez.api.models.Post
import com.belrivia.iBenitoJuarez.databinding.WidgetPostsTwoItemBinding
import com.belrivia.iBenitoJuarez.ui.base.recyclerview.BaseListAdapter
import com.belrivia.iBenitoJuarez.ui.base.recyclerview.BaseViewHolder

class PostsStyleTwoAdapter :
    BaseListAdapter<Post, BaseViewHolder<Post>>(Post.DIFF_CALLBACK) {
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): BaseViewHolder<Post> {
        // One holder type serves every viewType; false keeps the inflated view unattached until
        // the RecyclerView adds it itself.
        return PostsStyleTwoViewHolder(WidgetPostsTwoItemBinding.inflate(inflater, parent, false))
    }
}
