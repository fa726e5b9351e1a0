/*
 * Shows one post's title, date, first category, optional featured image and HTML body, loaded by
 * post id from the repository. It also opens the comments screen for the same post. The activity
 * is started only through start(), which stores the id in the intent.
 */
package com.belrivia.iBenitoJuarez.ui.article

import android.content.*
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.belrivia.iBenitoJuarez.*
import com.belrivia.iBenitoJuarez.data.WPApiRepository
import com.belrivia.iBenitoJuarez.databinding.ActivityArticleBinding
import com.belrivia.iBenitoJuarez.ui.comments.CommentsActivity
import com.belrivia.iBenitoJuarez.utils.setUpWebView
import kotlinx.coroutines.launch

class ArticleActivity : AppCompatActivity() {
    lateinit var wpApiRepository: WPApiRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the coroutine below reads wpApiRepository.
        component.injectArticleActivity(this)
        val binding = ActivityArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives id 0.
        val postId = intent.getIntExtra(POST_ID, 0)
        binding.webContent.setUpWebView()
        binding.btnComments.setOnClickListener { CommentsActivity.start(this, postId) }
        lifecycleScope.launch {
            // On failure, the error message replaces the title text.
            wpApiRepository.getFullPost(postId).show(binding.tvTitle) { post ->
                with(binding) {
                    tvTitle.text = post.title
                    tvDate.text = post.date
                    // Only the first category is shown. A post with none leaves the text null.
                    tvCategory.text = post.categories.firstOrNull()?.name
                    // The image view is made visible only when a URL is present.
                    post.featuredImageUrl?.let { url -> ivFeatured.loadImage(url); ivFeatured.isVisible = true }
                    // A null content loads as an empty page. A null base URL means relative links
                    // are not resolved against the site.
                    webContent.loadDataWithBaseURL(null, post.content.orEmpty(), "text/html", "UTF-8", null)
                }
            }
        }
    }

    companion object {
        private const val POST_ID = "post_id"

        fun start(context: Context, postId: Int) =
            context.startActivity(Intent(context, ArticleActivity::class.java).putExtra(POST_ID, postId))
    }
}
