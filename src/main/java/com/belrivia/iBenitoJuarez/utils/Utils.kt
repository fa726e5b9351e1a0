/*
 * Shared helpers: a rotated palette of category colour resources and the WebView setup used before
 * loading HTML.
 */
package com.belrivia.iBenitoJuarez.utils

import android.annotation.SuppressLint
import android.webkit.WebView
import com.belrivia.iBenitoJuarez.R
import com.belrivia.iBenitoJuarez.api.models.Category

/**
 * The fixed order that every category's palette rotates through.
 */
private val CATEGORY_COLORS =
    listOf(R.color.category_red, R.color.category_blue, R.color.category_green, R.color.category_purple)

/**
 * Rotates the palette to start at index id mod 4, for example id 5 starts at blue and gives blue,
 * green, purple, red.
 */
fun Category.getColorsForCategory() = List(CATEGORY_COLORS.size) { CATEGORY_COLORS[(id + it) % CATEGORY_COLORS.size] }

/**
 * The annotation only silences the lint warning about enabling JavaScript.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setUpWebView() {
    settings.javaScriptEnabled = true
}
