/*
 * Turns the search field's editor action into a posts list for the typed query, shown in the
 * `container` view.
 */
package com.belrivia.iBenitoJuarez.ui.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belrivia.iBenitoJuarez.*
import com.belrivia.iBenitoJuarez.databinding.ActivitySearchBinding
import com.belrivia.iBenitoJuarez.ui.base.posts.PostsFragment

class SearchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection is called even though this activity declares no injected fields.
        component.injectSearchActivity(this)
        val binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener handles every editor action, whichever key or IME action fired it.
        binding.etSearch.setOnEditorActionListener { field, _, _ ->
            val query = field.text.toString().trim()
            // A blank or whitespace-only query does nothing. Each non-empty search replaces the
            // previous results fragment instead of stacking a new one.
            if (query.isNotEmpty()) supportFragmentManager.beginTransaction()
                .replace(R.id.container, PostsFragment.newInstance(query, null))
                .commit()
            // Returning true consumes the action even when nothing was searched.
            true
        }
    }
}
