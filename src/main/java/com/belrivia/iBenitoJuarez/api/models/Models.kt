/*
 * Data classes the API JSON is parsed into, plus DiffUtil callbacks that let list adapters match
 * items. Items count as the same when their key matches, and as unchanged when the data-class
 * equality holds.
 */
package com.belrivia.iBenitoJuarez.api.models

import androidx.recyclerview.widget.DiffUtil

/**
 * The key decides identity, for example the id. Full equals decides whether a matched item needs
 * rebinding.
 */
fun <T : Any> diffCallback(key: (T) -> Any) = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

data class Category(val id: Int, val name: String) {
    companion object {
        val DIFF_CALLBACK = diffCallback<Category> { it.id }
    }
}

data class Post(
    val id: Int, val title: String, val date: String, val content: String?, val featuredImageUrl: String?,
    val categories: List<Category>
) {
    companion object {
        val DIFF_CALLBACK = diffCallback<Post> { it.id }
    }
}

data class Comment(val id: Int, val authorName: String, val date: String, val content: String) {
    companion object {
        val DIFF_CALLBACK = diffCallback<Comment> { it.id }
    }
}

data class Page(val id: Int, val title: String, val content: String)

/**
 * The type string selects the holder in WidgetsAdapter. Only the fields that widget type needs are
 * filled.
 */
data class Widget(
    val type: String, val title: String?, val posts: List<Post>?, val categories: List<Category>?, val html: String
)
