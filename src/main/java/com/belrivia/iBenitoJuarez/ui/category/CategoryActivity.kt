/*
 * Lists the posts of one category and titles the screen with the category name. Both values travel
 * as intent extras set by start(). The activity hosts PostsFragment as its whole content.
 */
package com.belrivia.iBenitoJuarez.ui.category

import android.content.*
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belrivia.iBenitoJuarez.api.models.Category
import com.belrivia.iBenitoJuarez.component
import com.belrivia.iBenitoJuarez.ui.base.posts.PostsFragment

class CategoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectCategoryActivity(this)
        title = intent.getStringExtra(NAME)
        // Added only on first creation, since the FragmentManager restores the fragment after a
        // recreation and would otherwise stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, PostsFragment.newInstance(null, intent.getIntExtra(ID, 0)))
            .commit()
    }

    companion object {
        private const val ID = "id"
        private const val NAME = "name"

        fun start(context: Context, category: Category) = context.startActivity(
            Intent(context, CategoryActivity::class.java).putExtra(ID, category.id).putExtra(NAME, category.name)
        )
    }
}
