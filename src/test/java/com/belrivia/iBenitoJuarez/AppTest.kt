package com.belrivia.iBenitoJuarez

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.*
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingSource.*
import androidx.recyclerview.widget.RecyclerView
import com.belrivia.iBenitoJuarez.api.*
import com.belrivia.iBenitoJuarez.data.paging.PostsPagingSource
import com.belrivia.iBenitoJuarez.di.AppModule
import com.belrivia.iBenitoJuarez.ui.article.ArticleActivity
import com.belrivia.iBenitoJuarez.ui.comments.*
import com.belrivia.iBenitoJuarez.ui.main.MainActivity
import com.belrivia.iBenitoJuarez.ui.page.PageActivity
import com.belrivia.iBenitoJuarez.ui.search.SearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AppTest {
    private val server = MockWebServer()
    private val routes = mutableMapOf<String, Pair<Int, String>>()
    private val requests = mutableListOf<String>()
    private val app = RuntimeEnvironment.getApplication()

    fun post(id: Int) = """{"id":$id,"title":"Post $id","date":"d$id","content":"<p>Body $id</p>","categories":[{"id":3,"name":"Local"}]}"""
    fun posts(ids: IntRange) = ids.joinToString(",", "[", "]") { post(it) }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val call = "${request.method} ${request.path!!.removePrefix("/")} ${request.body.readUtf8()}"
                synchronized(requests) { requests += call }
                val (code, body) = routes.entries.firstOrNull { call.startsWith(it.key) }?.value
                    ?: (404 to """{"code":"rest_no_route","message":"No route"}""")
                return MockResponse().setResponseCode(code).setBody(body)
            }
        }
        server.start()
        AppModule.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun requested(prefix: String) = synchronized(requests) { requests.count { it.startsWith(prefix) } }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun Activity.waitForText(text: String) = waitFor { window.decorView.texts().any { text in it } }

    private fun open(intent: Intent): AppCompatActivity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun openNext() = open(shadowOf(app).nextStartedActivity)

    private fun launch() = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    private fun <T : View> Activity.view(id: Int) = findViewById<T>(id)!!

    @Test
    fun homeShowsEachWidgetTypeAndOpensPostsAndCategories() {
        val categories = """[{"id":3,"name":"Sports"}]"""
        routes["GET home"] = 200 to """[{"type":"posts_one","title":"W1","posts":[${post(1)}]},
            {"type":"posts_two","title":"W2","posts":[${post(2)}]},{"type":"posts_three","title":"W3","posts":[${post(3)}]},
            {"type":"categories_one","title":"W4","categories":$categories},
            {"type":"categories_two","title":"W5","categories":[{"id":4,"name":"Music"}]},{"type":"html","title":"W6","html":"<b>Hi</b>"}]"""
        val main = launch()
        for (text in listOf("W1", "Post 1", "W2", "Post 2", "W3", "Post 3", "W4", "Sports", "W5", "Music", "W6")) main.waitForText(text)
        clickText(main, "Post 2")
        assertEquals(ArticleActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        clickText(main, "Sports")
        val category = openNext()
        assertEquals("Sports", category.title)
        waitFor { requested("GET posts?page=1&categories=3") == 1 }
    }

    private fun clickText(activity: Activity, text: String) {
        fun View.find(): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find() } }
        var view = activity.window.decorView.find()!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun siteErrorsAndFailedConnectionsBecomeErrors() {
        routes["GET home"] = 500 to """{"code":"db_error","message":"Database down"}"""
        launch().waitForText("Database down")
        val api = AppModule.provideWpApi(OkHttpClient())
        val repo = AppModule.provideWpApiRepo(api)
        assertEquals("Database down", (runBlocking { repo.getHomePage() } as ApiResource.Error).error.message)
        routes["GET posts?page=1"] = 500 to """{"code":"db_error","message":"Database down"}"""
        val source = PostsPagingSource(api, null, 3)
        val error = runBlocking { source.load(LoadParams.Refresh(null, 20, false)) } as LoadResult.Error
        assertEquals("Database down", error.throwable.message)
        routes["GET posts?page=1"] = 200 to posts(1..5)
        val page = runBlocking { source.load(LoadParams.Refresh(null, 20, false)) } as LoadResult.Page
        assertEquals(5, page.data.size)
        assertNull(page.nextKey)
        server.shutdown()
        assertTrue(runBlocking { repo.getCategories() } is ApiResource.Error)
    }
}
