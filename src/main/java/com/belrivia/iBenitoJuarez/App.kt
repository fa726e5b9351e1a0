/*
 * Sets up the bookmark store and the app-wide dependency component when the process starts, and
 * lets any Context reach that single component through its application.
 */
package com.belrivia.iBenitoJuarez

import android.app.Application
import android.content.Context
import com.belrivia.iBenitoJuarez.data.Bookmarks
import com.belrivia.iBenitoJuarez.di.AppComponent

class App : Application() {
    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        Bookmarks.init(this)
        component = AppComponent(this)
    }
}

val Context.component get() = (applicationContext as App).component
