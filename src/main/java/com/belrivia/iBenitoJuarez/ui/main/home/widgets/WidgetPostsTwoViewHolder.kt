/*
 * Binds a posts style two widget, with its title above a horizontally scrolling list of its posts.
 */
package com.belrivia.iBenitoJuarez.ui.main.home.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import com.belrivia.iBenitoJuarez.api.models.Widget
import com.belrivia.iBenitoJuarez.databinding.WidgetPostsOneBinding
import com.belrivia.iBenitoJuarez.ui.main.home.BaseWidgetHolder

class WidgetPostsTwoViewHolder(private val binding: WidgetPostsOneBinding) :
    BaseWidgetHolder(binding) {
    init {
        // Set once when the holder is created, so the horizontal layout survives rebinding with
        // other widgets.
        binding.rvPosts.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun bind(item: Widget) = with(binding) {
        tvTitle.title(item.title)
        // Each bind replaces the adapter. Null posts submit null and show nothing.
        rvPosts.adapter = PostsStyleTwoAdapter().apply { submitList(item.posts) }
    }
}
