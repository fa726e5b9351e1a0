/*
 * Provider functions for the network stack, which AppComponent calls once each. They yield a user
 * agent, an OkHttp client that stamps it on every request, the Retrofit WPApi with snake_case JSON
 * mapping, and the repository around that API.
 */
package com.belrivia.iBenitoJuarez.di

import android.content.Context
import android.os.Build
import com.belrivia.iBenitoJuarez.api.WPApi
import com.belrivia.iBenitoJuarez.data.WPApiRepository
import com.google.gson.*
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppModule {
    /** The site's API; by default the WordPress stand-in on this machine (stubs/wp_server.py). */
    var baseUrl = "http://127.0.0.1:8080/wp-json/app/v1/"

    fun provideUserAgent(context: Context) = "${context.packageName} (Android ${Build.VERSION.RELEASE})"

    /**
     * The interceptor replaces any User-Agent header on every request.
     */
    fun provideOkHttpClient(userAgent: String) = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
        }
        .build()

    fun provideWpApi(okHttpClient: OkHttpClient): WPApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        ))
        .build()
        .create(WPApi::class.java)

    fun provideWpApiRepo(wpApi: WPApi) = WPApiRepository(wpApi)
}
