/*
 * Base holder for post rows, which opens the article on tap and offers a bookmark popup, plus a
 * factory for the paged post adapter. The popup's label reflects the bookmark state when it opens.
 * Choosing the item toggles that state, and Bookmarks then notifies its listener.
 */
package com.belrivia.iBenitoJuarez.ui.base.adapters

import android.view.View
import android.widget.PopupMenu
import androidx.viewbinding.ViewBinding
import com.belrivia.iBenitoJuarez.R
import com.belrivia.iBenitoJuarez.api.models.Post
import com.belrivia.iBenitoJuarez.data.Bookmarks
import com.belrivia.iBenitoJuarez.databinding.WidgetPostsTwoItemBinding
import com.belrivia.iBenitoJuarez.ui.article.ArticleActivity
import com.belrivia.iBenitoJuarez.ui.base.recyclerview.*
import com.belrivia.iBenitoJuarez.ui.main.home.widgets.*

abstract class BasePostItemViewHolder(binding: ViewBinding) : BaseViewHolder<Post>(binding) {
    // Subclasses should call super so the row stays clickable.
    override fun bind(item: Post) {
        itemView.setOnClickListener { ArticleActivity.start(it.context, item.id) }
    }

    fun onPopupButtonClicked(view: View, item: Post) = PopupMenu(view.context, view).run {
        menu.add(if (Bookmarks.contains(item.id)) R.string.remove_bookmark else R.string.bookmark)
        // The menu has a single item, so any click toggles. Returning true marks the click as
        // handled.
        setOnMenuItemClickListener { Bookmarks.toggle(item.id); true }
        show()
    }
}

typealias PostsAdapter = PostsStyleTwoAdapter

/**
 * Paged lists reuse the horizontal-style two item layout and holder from the home widgets.
 */
fun postsPagingAdapter() = BasePagingAdapter(Post.DIFF_CALLBACK) { inflater, parent ->
    PostsStyleTwoViewHolder(WidgetPostsTwoItemBinding.inflate(inflater, parent, false))
}
