/*
 * Shows a widget made of a title and the widget's raw HTML rendered in a WebView.
 */
package com.belrivia.iBenitoJuarez.ui.main.home.widgets

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import com.belrivia.iBenitoJuarez.api.models.Widget
import com.belrivia.iBenitoJuarez.databinding.WidgetHtmlBinding
import com.belrivia.iBenitoJuarez.ui.main.home.BaseWidgetHolder
import com.belrivia.iBenitoJuarez.utils.setUpWebView

class WidgetHtmlViewHolder(private val binding: WidgetHtmlBinding) : BaseWidgetHolder(binding) {
    override fun bind(item: Widget) = with(binding) {
        tvTitle.title(item.title)
        // setUpWebView runs before the clients are set and content is loaded, so its settings
        // apply to this load; a plain WebViewClient keeps link navigation inside the WebView
        // instead of handing it to a browser.
        webHtml.setUpWebView()
        webHtml.webViewClient = WebViewClient()
        webHtml.webChromeClient = WebChromeClient()
        // item.html is loaded as UTF-8 text/html with no base URL and no history URL.
        webHtml.loadDataWithBaseURL(null, item.html, "text/html", "UTF-8", null)
    }
}
