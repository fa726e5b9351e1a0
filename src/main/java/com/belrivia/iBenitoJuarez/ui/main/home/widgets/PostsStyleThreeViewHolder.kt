/*
 * Fills one post row of the third style from a Post: base binding first, then featured image,
 * title, date, first category name, and a menu button whose click hands the view and post to
 * onPopupButtonClicked.
 */
package com.belrivia.iBenitoJuarez.ui.main.home.widgets

import android.view.View

import com.belrivia.iBenitoJuarez.api.models.Post
import com.belrivia.iBenitoJuarez.databinding.WidgetPostsThreeItemBinding
import com.belrivia.iBenitoJuarez.loadImage
import com.belrivia.iBenitoJuarez.ui.base.adapters.BasePostItemViewHolder

class PostsStyleThreeViewHolder(val binding: WidgetPostsThreeItemBinding) :
    BasePostItemViewHolder(binding) {
    override fun bind(item: Post) = with(binding) {
        super.bind(item)
        // With a null featuredImageUrl nothing is loaded and ivFeatured's visibility is not
        // touched here.
        item.featuredImageUrl?.let { url -> ivFeatured.loadImage(url); ivFeatured.visibility = View.VISIBLE }
        tvTitle.text = item.title
        tvDate.text = item.date
        tvCategory.text = item.categories[0].name
        btnMenu.setOnClickListener { view -> onPopupButtonClicked(view, item) }
    }
}
