/*
 * Shows all categories as a plain list, using the home widget's category adapter. The ViewModel
 * fetches them once, and the fragment observes the result with showList.
 */
package com.belrivia.iBenitoJuarez.ui.main.category

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.*
import androidx.lifecycle.*
import com.belrivia.iBenitoJuarez.*
import com.belrivia.iBenitoJuarez.data.WPApiRepository
import com.belrivia.iBenitoJuarez.ui.main.home.widgets.WidgetCategoriesOneItemsAdapter

class CategoriesViewModel(repo: WPApiRepository) : ViewModel() {
    /**
     * The block runs when first observed and emits one result, either Success or Error. Once it
     * has finished, it does not run again for new observers.
     */
    val categories = liveData { emit(repo.getCategories()) }
}

class CategoriesFragment : Fragment(R.layout.fragment_list) {
    private val viewModel: CategoriesViewModel by viewModels { requireContext().component.viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.component.injectCategoriesFragment(this)
    }

    /**
     * showList binds the layout's list and its error view from this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        showList(view, WidgetCategoriesOneItemsAdapter(), viewModel.categories)
}
