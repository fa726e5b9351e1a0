/*
 * Binds a posts style three widget, showing its title and a list of its posts.
 */
package com.belrivia.iBenitoJuarez.ui.main.home.widgets

import com.belrivia.iBenitoJuarez.api.models.Widget
import com.belrivia.iBenitoJuarez.databinding.WidgetPostsOneBinding
import com.belrivia.iBenitoJuarez.ui.main.home.BaseWidgetHolder

class WidgetPostsThreeViewHolder(private val binding: WidgetPostsOneBinding) :
    BaseWidgetHolder(binding) {
    override fun bind(item: Widget) = with(binding) {
        tvTitle.title(item.title)
        // A new adapter is made on each bind. A null posts list submits null, which shows an empty
        // list.
        rvPosts.adapter = PostsStyleThreeAdapter().apply { submitList(item.posts) }
    }
}
