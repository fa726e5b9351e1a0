/*
 * Loads posts page by page for the Paging library, filtered by an optional search query and
 * category. Keys are page numbers starting at 1. A page with fewer than 20 posts ends the list,
 * and failures become LoadResult.Error carrying ApiError's message.
 */
package com.belrivia.iBenitoJuarez.data.paging

import androidx.paging.*
import com.belrivia.iBenitoJuarez.api.*
import com.belrivia.iBenitoJuarez.api.models.Post
import timber.log.Timber

class PostsPagingSource(
    private val api: WPApi,
    private val query: String?,
    private val categoryId: Int?
): PagingSource<Int, Post>() {
    override fun getRefreshKey(state: PagingState<Int, Post>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh restarts near the anchor. A page with prevKey 2 gives key 3, and a first
            // page with nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        // A null key on the first load starts at page 1.
        val nextPage = params.key ?: 1
        try {
            val apiResponse = api.getPosts(nextPage, query, categoryId)
            return if(apiResponse.isSuccessful) {
                val posts = apiResponse.body()!!
                LoadResult.Page(
                    data = posts,
                    prevKey = if(nextPage == 1) null else nextPage - 1,
                    nextKey = if(posts.size >= 20) nextPage.plus(1) else null
                )
            } else {
                // A non-2xx response is wrapped so the UI's refresh error shows the server message
                // or "HTTP <code>".
                LoadResult.Error(Exception(ApiError.from(apiResponse).message))
            }
        } catch (e: Exception) {
            Timber.e(e)
            return LoadResult.Error(Exception(ApiError.from(e).message))
        }
    }
}
