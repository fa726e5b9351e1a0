/*
 * Loads one post's comments page by page from WPApi.getComments, starting at page 1 when Paging
 * gives no key. Successful bodies become pages with neighbouring keys. HTTP failures and thrown
 * exceptions both become LoadResult.Error carrying only the ApiError message.
 */
package com.belrivia.iBenitoJuarez.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.belrivia.iBenitoJuarez.api.ApiError
import com.belrivia.iBenitoJuarez.api.WPApi
import com.belrivia.iBenitoJuarez.api.models.Comment

import timber.log.Timber

class CommentsPagingSource(
    private val api: WPApi,
    private val postId: Int
): PagingSource<Int, Comment>() {
    /**
     * Returns the anchored page's own key: prevKey plus 1, or on page 1, where prevKey is null,
     * nextKey minus 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        val nextPage = params.key ?: 1
        try {
            val apiResponse = api.getComments(postId, page = nextPage)
            return if(apiResponse.isSuccessful) {
                val comments = apiResponse.body()!!
                // Fewer than 20 comments, including none, marks the last page, so nextKey is null.
                // Page 1 never has a prevKey.
                LoadResult.Page(
                    data = comments,
                    prevKey = if(nextPage == 1) null else nextPage - 1,
                    nextKey = if(comments.isNotEmpty() && comments.size >= 20) nextPage.plus(1) else null
                )
            } else {
                val message = ApiError.from(apiResponse).message
                LoadResult.Error(Exception(message))
            }
        } catch (e: Exception) {
            // The exception is logged here because only its message is kept after this, so the
            // stack trace survives only in the log.
            Timber.e(e)
            val message = ApiError.from(e).message
            return LoadResult.Error(Exception(message))
        }
    }
}
