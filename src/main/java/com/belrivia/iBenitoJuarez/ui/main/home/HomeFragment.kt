/*
 * The home screen shows a list of widgets fetched once by HomeViewModel. WidgetsAdapter maps each
 * widget's type string to a view type and then to a holder class. Types that are not known fall
 * through to the HTML holder.
 */
package com.belrivia.iBenitoJuarez.ui.main.home

import android.content.Context
import android.os.Bundle
import android.view.*
import androidx.fragment.app.*
import androidx.lifecycle.*
import com.belrivia.iBenitoJuarez.*
import com.belrivia.iBenitoJuarez.api.models.*
import com.belrivia.iBenitoJuarez.data.WPApiRepository
import com.belrivia.iBenitoJuarez.databinding.*
import com.belrivia.iBenitoJuarez.ui.base.recyclerview.BaseListAdapter
import com.belrivia.iBenitoJuarez.ui.main.home.widgets.*

class HomeViewModel(repo: WPApiRepository) : ViewModel() {
    val home = liveData { emit(repo.getHomePage()) }
}

class HomeFragment : Fragment(R.layout.fragment_list) {
    private val viewModel: HomeViewModel by viewModels { requireContext().component.viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.component.injectHomeFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = showList(view, WidgetsAdapter(), viewModel.home)
}

/**
 * The key is the whole widget, so an item counts as the same only when all its fields are equal.
 */
class WidgetsAdapter : BaseListAdapter<Widget, BaseWidgetHolder>(diffCallback<Widget> { it }) {
    // The list's order defines the view type numbers used in onCreateViewHolder.
    private val types = listOf("posts_one", "posts_two", "posts_three", "categories_one", "categories_two", "html")

    // For example, "html" gives 5. An unknown type gives -1, which reaches the else branch and the
    // HTML holder.
    override fun getItemViewType(position: Int) = types.indexOf(getItem(position).type)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> WidgetPostsOneViewHolder(WidgetPostsOneBinding.inflate(inflater, parent, false))
        // The posts two and posts three styles reuse the posts one layout and differ only in their
        // holders.
        1 -> WidgetPostsTwoViewHolder(WidgetPostsOneBinding.inflate(inflater, parent, false))
        2 -> WidgetPostsThreeViewHolder(WidgetPostsOneBinding.inflate(inflater, parent, false))
        3 -> WidgetCategoriesOneViewHolder(WidgetCategoriesOneBinding.inflate(inflater, parent, false))
        4 -> WidgetCategoriesTwoViewHolder(WidgetCategoriesTwoBinding.inflate(inflater, parent, false))
        else -> WidgetHtmlViewHolder(WidgetHtmlBinding.inflate(inflater, parent, false))
    }
}
