/*
 * Shows one page fetched by its numeric id: the repository result is handed to `show` together
 * with the title view, and the block fills the title and loads the page HTML into the web view.
 * The page id travels only as an Intent extra, so `start` is the way to open it with a chosen id.
 */
package com.belrivia.iBenitoJuarez.ui.page

import android.content.*
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belrivia.iBenitoJuarez.*
import com.belrivia.iBenitoJuarez.data.WPApiRepository
import com.belrivia.iBenitoJuarez.databinding.WidgetHtmlBinding
import com.belrivia.iBenitoJuarez.utils.setUpWebView
import kotlinx.coroutines.launch

class PageActivity : AppCompatActivity() {
    /**
     * Not set here; it has to be filled by the `component.injectPageActivity(this)` call before
     * the coroutine below reads it.
     */
    lateinit var wpApiRepository: WPApiRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the coroutine launched below uses `wpApiRepository`.
        component.injectPageActivity(this)
        val binding = WidgetHtmlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // JavaScript is enabled before any content is loaded, so scripts in the page body can run.
        binding.webHtml.setUpWebView()
        lifecycleScope.launch {
            // A missing extra gives id 0, which is then requested like any other id. The coroutine
            // is tied to `lifecycleScope`, so it is cancelled when the activity is destroyed.
            wpApiRepository.getPage(intent.getIntExtra(PAGE_ID, 0)).show(binding.tvTitle) { page ->
                binding.tvTitle.text = page.title
                // The HTML is passed as a string with a null base URL, so the page is rendered
                // from the response body and not fetched from a URL.
                binding.webHtml.loadDataWithBaseURL(null, page.content, "text/html", "UTF-8", null)
            }
        }
    }

    companion object {
        /**
         * The key under which `start` stores the id and `onCreate` reads it back.
         */
        private const val PAGE_ID = "page_id"

        /**
         * Builds an explicit Intent for this activity carrying the id, for example `start(ctx, 2)`
         * opens page 2.
         */
        fun start(context: Context, pageId: Int) =
            context.startActivity(Intent(context, PageActivity::class.java).putExtra(PAGE_ID, pageId))
    }
}
