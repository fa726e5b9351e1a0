/*
 * Bottom sheet that posts a new comment for the post id in its arguments. It checks that name,
 * email and comment are not blank, then sends them trimmed through the repository. On success it
 * shows a toast, sets the SENT fragment result and closes. On failure it shows the error in a
 * toast and stays open.
 */
package com.belrivia.iBenitoJuarez.ui.comments

import android.content.Context
import android.os.Bundle
import android.view.*
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.belrivia.iBenitoJuarez.*
import com.belrivia.iBenitoJuarez.api.ApiResource
import com.belrivia.iBenitoJuarez.data.WPApiRepository
import com.belrivia.iBenitoJuarez.databinding.SheetCommentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class CommentSheet : BottomSheetDialogFragment() {
    lateinit var apiRepo: WPApiRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected here so apiRepo is set before the send button can be tapped.
        context.component.injectCommentSheet(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        SheetCommentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(SheetCommentBinding.bind(view)) {
        btnSend.setOnClickListener {
            // The map keys become the request body's field names.
            val fields = mapOf("author_name" to etName, "author_email" to etEmail, "content" to etComment)
            // Every field's error is set or cleared, so all blank fields are flagged at once, and
            // earlier errors disappear once a field is filled.
            fields.values.forEach { it.error = if (it.text.isBlank()) getString(R.string.required) else null }
            if (fields.values.any { it.error != null }) return@setOnClickListener
            // For example, "  Ana " is sent as "Ana".
            val body = fields.mapValuesTo(HashMap<String, Any>()) { it.value.text.toString().trim() }
            lifecycleScope.launch {
                when (val result = apiRepo.addComment(requireArguments().getInt(POST_ID), body)) {
                    is ApiResource.Success -> {
                        toast(getString(R.string.comment_sent))
                        // The empty bundle only signals that a comment was sent. CommentsActivity
                        // listens for SENT and reloads.
                        setFragmentResult(SENT, bundleOf())
                        // The sheet closes only on success, so the input stays for a retry after
                        // an error.
                        dismiss()
                    }
                    is ApiResource.Error -> toast(result.error.message)
                }
            }
        }
    }

    private fun toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()

    companion object {
        // Public so the host screen can listen for this result key.
        const val SENT = "comment_sent"
        private const val POST_ID = "post_id"

        fun newInstance(postId: Int) = CommentSheet().apply { arguments = bundleOf(POST_ID to postId) }
    }
}
