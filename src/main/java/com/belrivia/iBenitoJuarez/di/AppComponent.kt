/*
 * Builds the app's object graph once per Application and serves it to screens. A chain of cached
 * providers goes user agent, then OkHttp client, then WPApi, then WPApiRepository, so every screen
 * shares one repository. ViewModels are created through viewModelFactory, which looks up a
 * provider by class name. The inject methods either do nothing or fill a screen's repository
 * field. Screens call their inject method in onCreate or onAttach, before they read that field.
 */
package com.belrivia.iBenitoJuarez.di

import android.content.Context
import androidx.lifecycle.*
import com.belrivia.iBenitoJuarez.api.WPApi
import com.belrivia.iBenitoJuarez.data.WPApiRepository
import com.belrivia.iBenitoJuarez.ui.article.*
import com.belrivia.iBenitoJuarez.ui.base.posts.*
import com.belrivia.iBenitoJuarez.ui.category.*
import com.belrivia.iBenitoJuarez.ui.comments.*
import com.belrivia.iBenitoJuarez.ui.main.*
import com.belrivia.iBenitoJuarez.ui.main.bookmarks.*
import com.belrivia.iBenitoJuarez.ui.main.category.*
import com.belrivia.iBenitoJuarez.ui.main.home.*
import com.belrivia.iBenitoJuarez.ui.page.*
import com.belrivia.iBenitoJuarez.ui.search.*
import dagger.internal.*
import javax.inject.Provider
import okhttp3.OkHttpClient

/** Written by hand in place of Hilt's generated singleton component: one per Application. */
class AppComponent(context: Context) :
    MainActivity_GeneratedInjector, HomeFragment_GeneratedInjector, CategoriesFragment_GeneratedInjector,
    BookmarksFragment_GeneratedInjector, PostsFragment_GeneratedInjector, CategoryActivity_GeneratedInjector,
    SearchActivity_GeneratedInjector, ArticleActivity_GeneratedInjector, CommentsActivity_GeneratedInjector,
    CommentSheet_GeneratedInjector, PageActivity_GeneratedInjector {

    /**
     * DoubleCheck caches the first value, so each of these four objects is built only once. Each
     * provider feeds the next, so the order of these lines matters.
     */
    private val userAgent = DoubleCheck.provider<String>(AppModule_ProvideUserAgentFactory.create(InstanceFactory.create(context)))
    private val okHttpClient = DoubleCheck.provider<OkHttpClient>(AppModule_ProvideOkHttpClientFactory.create(userAgent))
    private val wpApi = DoubleCheck.provider<WPApi>(AppModule_ProvideWpApiFactory.create(okHttpClient))
    private val repo = DoubleCheck.provider<WPApiRepository>(AppModule_ProvideWpApiRepoFactory.create(wpApi))

    /**
     * Keys are ViewModel class names, matched against modelClass.name in create. The home entry
     * builds a new HomeViewModel on each get.
     */
    private val viewModels = mapOf<String, Provider<out ViewModel>>(
        HomeViewModel_HiltModules.KeyModule.provide() to Provider { HomeViewModel(repo.get()) },
        CategoriesViewModel_HiltModules.KeyModule.provide() to CategoriesViewModel_Factory.create(repo),
        BookmarksViewModel_HiltModules_KeyModule_ProvideFactory.provide() to BookmarksViewModel_Factory.create(repo)
    )

    val viewModelFactory = object : ViewModelProvider.Factory {
        // getValue throws NoSuchElementException for a ViewModel class with no entry in the map.
        override fun <T : ViewModel> create(modelClass: Class<T>) = viewModels.getValue(modelClass.name).get() as T
    }

    /**
     * These screens take nothing from the component here. The fragments among them get their
     * ViewModels through viewModelFactory instead.
     */
    override fun injectMainActivity(mainActivity: MainActivity) {}
    override fun injectHomeFragment(homeFragment: HomeFragment) {}
    override fun injectCategoriesFragment(categoriesFragment: CategoriesFragment) {}
    override fun injectBookmarksFragment(bookmarksFragment: BookmarksFragment) {}
    override fun injectCategoryActivity(categoryActivity: CategoryActivity) {}
    override fun injectSearchActivity(searchActivity: SearchActivity) {}
    /**
     * Supplies the shared repository to the lateinit repository field these screens read. Without
     * this call, reading that field would throw.
     */
    override fun injectPostsFragment(postsFragment: PostsFragment) =
        PostsFragment_MembersInjector.create(repo).injectMembers(postsFragment)
    override fun injectArticleActivity(articleActivity: ArticleActivity) =
        ArticleActivity_MembersInjector.create(repo).injectMembers(articleActivity)
    override fun injectCommentsActivity(commentsActivity: CommentsActivity) =
        CommentsActivity_MembersInjector.create(repo).injectMembers(commentsActivity)
    override fun injectCommentSheet(commentSheet: CommentSheet) =
        CommentSheet_MembersInjector.create(repo).injectMembers(commentSheet)
    override fun injectPageActivity(pageActivity: PageActivity) =
        PageActivity_MembersInjector.create(repo).injectMembers(pageActivity)
}
