/*
 * Shows the first posts widget: its title and the widget's posts listed through PostsAdapter.
 */
package com.belrivia.iBenitoJuarez.ui.main.home.widgets

import com.belrivia.iBenitoJuarez.api.models.Widget
import com.belrivia.iBenitoJuarez.databinding.WidgetPostsOneBinding
import com.belrivia.iBenitoJuarez.ui.base.adapters.PostsAdapter
import com.belrivia.iBenitoJuarez.ui.main.home.BaseWidgetHolder

class WidgetPostsOneViewHolder(private val binding: WidgetPostsOneBinding) :
    BaseWidgetHolder(binding) {
    override fun bind(item: Widget) = with(binding) {
        tvTitle.title(item.title)
        // A fresh PostsAdapter is attached on each bind, holding only this widget's posts.
        rvPosts.adapter = PostsAdapter().apply { submitList(item.posts) }
    }
}
