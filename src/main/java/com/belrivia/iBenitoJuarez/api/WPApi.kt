/*
 * Declares the site's REST endpoints as suspend Retrofit calls and turns their responses into
 * ApiResource values. doNetworkCall runs one call and maps it to Success or Error. ApiError builds
 * the error message from a JSON error body, an HTTP code or a thrown exception.
 */
package com.belrivia.iBenitoJuarez.api

import com.belrivia.iBenitoJuarez.api.models.*
import com.google.gson.Gson
import retrofit2.Response
import retrofit2.http.*

interface WPApi {
    @GET("home")
    suspend fun getHome(): Response<List<Widget>>

    @GET("categories")
    suspend fun categories(): Response<List<Category>>

    @GET("posts")
    suspend fun getPosts(
        @Query("page") page: Int,
        @Query("search") search: String?,
        @Query("categories") categoryId: Int?
    ): Response<List<Post>>

    @GET("posts")
    suspend fun getBookmarks(@QueryMap queryMap: HashMap<String, Any>, @Query("page") page: Int): Response<List<Post>>

    @GET("posts/{id}")
    suspend fun getPost(@Path("id") postId: Int): Response<Post>

    @GET("pages/{id}")
    suspend fun getPage(@Path("id") pageId: Int): Response<Page>

    @GET("comments")
    suspend fun getComments(@Query("post") postId: Int, @Query("page") page: Int): Response<List<Comment>>

    @POST("comments")
    suspend fun addComment(@Query("post") postId: Int, @Body body: HashMap<String, Any>): Response<Comment>
}

/**
 * Holds either a result or an ApiError. The Nothing type lets Error stand for ApiResource of any
 * T.
 */
sealed class ApiResource<out T> {
    data class Success<T>(val data: T) : ApiResource<T>()
    data class Error(val error: ApiError) : ApiResource<Nothing>()
}

data class ApiError(val code: String?, val message: String) {
    companion object {
        /**
         * A missing error body, JSON that fails to parse, or a null parse result falls back to the
         * status code. For example, a 404 with a plain-text body gives message "HTTP 404".
         */
        fun from(response: Response<*>): ApiError = try {
            Gson().fromJson(response.errorBody()!!.charStream(), ApiError::class.java)!!
        } catch (e: Exception) {
            ApiError(null, "HTTP ${response.code()}")
        }

        fun from(throwable: Throwable) = ApiError(null, throwable.message ?: throwable.toString())
    }
}

suspend fun <T> doNetworkCall(call: suspend () -> Response<T>): ApiResource<T> = try {
    val response = call()
    val body = response.body()
    // Success needs both a 2xx status and a non-null body. A 2xx with an empty body goes to
    // ApiError.from(response), where the null errorBody fails and yields "HTTP 200".
    if (response.isSuccessful && body != null) ApiResource.Success(body)
    else ApiResource.Error(ApiError.from(response))
} catch (e: Exception) {
    // A thrown failure, such as a lost connection, becomes an Error carrying its message.
    ApiResource.Error(ApiError.from(e))
}
