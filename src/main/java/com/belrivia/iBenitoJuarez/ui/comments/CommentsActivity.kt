/*
 * Shows paged comments for a post and opens CommentSheet to add one. The post id comes from the
 * intent extra set by start(). When the sheet reports SENT, the activity refreshes the paged list
 * so the new comment can appear. CommentViewHolder renders each comment's HTML as text.
 */
package com.belrivia.iBenitoJuarez.ui.comments

import android.content.*
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.belrivia.iBenitoJuarez.*
import com.belrivia.iBenitoJuarez.api.models.Comment
import com.belrivia.iBenitoJuarez.data.WPApiRepository
import com.belrivia.iBenitoJuarez.databinding.*
import com.belrivia.iBenitoJuarez.ui.base.recyclerview.*

class CommentsActivity : AppCompatActivity() {
    lateinit var wpApiRepository: WPApiRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectCommentsActivity(this)
        val binding = ActivityCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val postId = intent.getIntExtra(POST_ID, 0)
        val adapter = BasePagingAdapter(Comment.DIFF_CALLBACK) { inflater, parent ->
            CommentViewHolder(ItemCommentBinding.inflate(inflater, parent, false))
        }
        // The activity itself is the LifecycleOwner, so collection is tied to its lifecycle.
        showPaged(binding.rvList, binding.tvError, adapter, wpApiRepository.getComments(postId))
        binding.btnAddComment.setOnClickListener {
            CommentSheet.newInstance(postId).show(supportFragmentManager, null)
        }
        // The listener is bound to this activity's lifecycle. refresh reloads from the first page.
        supportFragmentManager.setFragmentResultListener(CommentSheet.SENT, this) { _, _ -> adapter.refresh() }
    }

    companion object {
        private const val POST_ID = "post_id"

        fun start(context: Context, postId: Int) =
            context.startActivity(Intent(context, CommentsActivity::class.java).putExtra(POST_ID, postId))
    }
}

class CommentViewHolder(private val binding: ItemCommentBinding) : BaseViewHolder<Comment>(binding) {
    override fun bind(item: Comment) = with(binding) {
        tvAuthor.text = item.authorName
        tvDate.text = item.date
        // trim drops the trailing newlines that the HTML conversion can leave after a paragraph.
        tvContent.text = HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
    }
}
