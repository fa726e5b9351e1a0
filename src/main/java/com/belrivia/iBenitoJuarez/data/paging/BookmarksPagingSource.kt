/*
 * Loads bookmarked posts page by page. The current ids from Bookmarks go to WPApi.getBookmarks as
 * the "ids" query entry, together with a 1-based page number. Each response becomes a Paging page
 * or an error.
 */
package com.belrivia.iBenitoJuarez.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.belrivia.iBenitoJuarez.api.ApiError
import com.belrivia.iBenitoJuarez.api.WPApi
import com.belrivia.iBenitoJuarez.api.models.Post
import com.belrivia.iBenitoJuarez.data.Bookmarks

import timber.log.Timber

class BookmarksPagingSource(
    private val api: WPApi
): PagingSource<Int, Post>() {

    /**
     * Recovers the key of the page nearest the anchor. A page whose prevKey is 2 gives 3, and the
     * first page, whose prevKey is null, gives nextKey 2 minus 1, which is 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Post>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        val postIds = Bookmarks.getAll()
        // With no bookmarks no request is made, and one empty page with no keys ends the list.
        if(postIds.isEmpty()) return LoadResult.Page(data = emptyList(), null, null)
        val queryMap = HashMap<String, Any>()
        queryMap["ids"] = postIds
        val nextPage = params.key ?: 1
        try {
            val apiResponse = api.getBookmarks(queryMap, page = nextPage)
            return if(apiResponse.isSuccessful) {
                val posts = apiResponse.body()!!
                // Only a full page of 20 allows another load. Page 3 with 20 posts gives keys 2
                // and 4, while page 3 with 7 posts stops paging.
                LoadResult.Page(
                    data = posts,
                    prevKey = if(nextPage == 1) null else nextPage - 1,
                    nextKey = if(posts.isNotEmpty() && posts.size >= 20) nextPage.plus(1) else null
                )
            } else {
                val message = ApiError.from(apiResponse).message
                LoadResult.Error(Exception(message))
            }
        } catch (e: Exception) {
            // Thrown failures are logged, then reduced to the same message-only error as an
            // unsuccessful response.
            Timber.e(e)
            val message = ApiError.from(e).message
            return LoadResult.Error(Exception(message))
        }
    }
}
