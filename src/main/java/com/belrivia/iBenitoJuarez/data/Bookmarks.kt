/*
 * Keeps bookmarked post ids as strings in one string set in private SharedPreferences. init must
 * run before any other member is used, because prefs is lateinit.
 */
package com.belrivia.iBenitoJuarez.data

import android.content.*

object Bookmarks {
    private const val KEY = "ids"
    private lateinit var prefs: SharedPreferences

    /** Told of every change, such as by the Bookmarks tab while it shows. */
    var onChange: (() -> Unit)? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE)
    }

    fun getAll(): Set<String> = prefs.getStringSet(KEY, null) ?: emptySet()

    fun contains(postId: Int) = postId.toString() in getAll()

    fun toggle(postId: Int) {
        val id = postId.toString()
        // A new set is built with plus or minus rather than changing the set returned by
        // SharedPreferences.
        prefs.edit().putStringSet(KEY, getAll().let { if (id in it) it - id else it + id }).apply()
        // apply updates the in-memory preferences at once, so a listener that reloads sees the new
        // set.
        onChange?.invoke()
    }
}
