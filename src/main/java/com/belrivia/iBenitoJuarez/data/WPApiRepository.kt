/*
 * Sits between callers and WPApi. Single-object requests (home, categories, one post, one page,
 * adding a comment) run as suspend calls wrapped in doNetworkCall. Lists of posts, bookmarks and
 * comments are returned as Paging flows, and each Pager builds a fresh paging source from its
 * factory lambda. Every pager uses a page size of 20 with placeholders off, and the paging sources
 * use the same 20 to decide whether another page exists.
 */
package com.belrivia.iBenitoJuarez.data

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.belrivia.iBenitoJuarez.api.ApiResource
import com.belrivia.iBenitoJuarez.api.WPApi
import com.belrivia.iBenitoJuarez.api.doNetworkCall
import com.belrivia.iBenitoJuarez.api.models.Page
import com.belrivia.iBenitoJuarez.data.paging.BookmarksPagingSource
import com.belrivia.iBenitoJuarez.data.paging.CommentsPagingSource
import com.belrivia.iBenitoJuarez.data.paging.PostsPagingSource

class WPApiRepository(
    private val api: WPApi
){
    suspend fun getHomePage() = doNetworkCall { api.getHome() }

    suspend fun getCategories() = doNetworkCall { api.categories() }

    suspend fun getFullPost(postId: Int) = doNetworkCall { api.getPost(postId) }

    /**
     * query and categoryId go to PostsPagingSource unchanged, so either may be null.
     */
    fun getPosts(
        query: String?,
        categoryId: Int?
    ) = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false)
    ) { PostsPagingSource(api, query, categoryId) }.flow

    fun getBookmarks() = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false)
    ) { BookmarksPagingSource(api) }.flow

    fun getComments(postId: Int) = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false)
    ) { CommentsPagingSource(api, postId) }.flow

    suspend fun addComment(postId: Int, body: HashMap<String, Any>) = doNetworkCall {
        api.addComment(postId, body)
    }

    suspend fun getPage(pageId: Int): ApiResource<Page> {
        return doNetworkCall { api.getPage(pageId) }
    }
}
