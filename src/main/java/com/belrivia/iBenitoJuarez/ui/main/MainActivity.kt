/*
 * Hosts the three bottom tabs, home, categories and bookmarks, in one container, with options-menu
 * items for search and the about page. Tabs are built from a list, so a menu item's id is its
 * index in that list. Each selection creates a fresh fragment that replaces the current one.
 */
package com.belrivia.iBenitoJuarez.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.*
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrivia.iBenitoJuarez.*
import com.belrivia.iBenitoJuarez.databinding.ActivityMainBinding
import com.belrivia.iBenitoJuarez.ui.main.bookmarks.BookmarksFragment
import com.belrivia.iBenitoJuarez.ui.main.category.CategoriesFragment
import com.belrivia.iBenitoJuarez.ui.main.home.HomeFragment
import com.belrivia.iBenitoJuarez.ui.page.PageActivity
import com.belrivia.iBenitoJuarez.ui.search.SearchActivity

class MainActivity : AppCompatActivity() {
    /**
     * Each entry holds a title, an icon and a constructor reference, which is called to make a new
     * fragment each time its tab is picked.
     */
    private val tabs = listOf(
        Triple(R.string.home, android.R.drawable.ic_menu_view, ::HomeFragment),
        Triple(R.string.categories, android.R.drawable.ic_menu_sort_by_size, ::CategoriesFragment),
        Triple(R.string.bookmarks, android.R.drawable.star_off, ::BookmarksFragment)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectMainActivity(this)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The item id equals the index, so the listener below can look the tab up directly.
        tabs.forEachIndexed { i, (title, icon) -> binding.bottomNav.menu.add(0, i, i, title).setIcon(icon) }
        // A fresh fragment replaces the container on every selection, so a tab's scroll and loaded
        // state are not kept.
        binding.bottomNav.setOnItemSelectedListener { show(tabs[it.itemId].third()); true }
        // Skipped on recreation, because the FragmentManager restores the shown fragment.
        if (savedInstanceState == null) show(HomeFragment())
    }

    private fun show(fragment: Fragment) =
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // String resource ids double as menu item ids, so onOptionsItemSelected can match on them.
        menu.add(0, R.string.search, 0, R.string.search)
        menu.add(0, R.string.about, 0, R.string.about)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.search -> startActivity(Intent(this, SearchActivity::class.java))
            // The about page id comes from an integer resource, not from the API.
            R.string.about -> PageActivity.start(this, resources.getInteger(R.integer.about_page_id))
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the search and about items. Others return from the else branch.
        return true
    }
}
