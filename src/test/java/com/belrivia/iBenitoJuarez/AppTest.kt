/*
 * Runs the app under Robolectric and checks whole screens against a MockWebServer. `setUp` points
 * `AppModule.baseUrl` at the server, and a dispatcher records each request and answers it from the
 * first matching route. Helpers walk the view tree for texts, pump the main looper until a
 * condition holds, and open the activities the app starts. Each test fills `routes` before acting,
 * then asserts on the texts shown and on the calls recorded.
 */
package com.belrivia.iBenitoJuarez

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.*
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrivia.iBenitoJuarez.api.models.Category
import com.belrivia.iBenitoJuarez.databinding.SheetCommentBinding
import com.belrivia.iBenitoJuarez.di.AppModule
import com.belrivia.iBenitoJuarez.ui.article.ArticleActivity
import com.belrivia.iBenitoJuarez.ui.category.CategoryActivity
import com.belrivia.iBenitoJuarez.ui.comments.*
import com.belrivia.iBenitoJuarez.ui.page.PageActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*

fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { (0 until it.childCount).flatMap { i -> it.getChildAt(i).all() } } ?: listOf())
/**
 * Every TextView under the window, which includes buttons and edit fields.
 */
fun Activity.texts() = window.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }
/**
 * Polls until `what` holds or the time runs out. On timeout it returns silently, so callers must
 * assert afterwards.
 */
fun waitFor(seconds: Int = 10, what: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!what() && System.currentTimeMillis() < end) {
        // Runs the callbacks posted to the main thread, such as results delivered back from
        // network work.
        shadowOf(getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The app against a MockWebServer that answers each "METHOD path" from [routes] and records the calls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AppTest {
    val server = MockWebServer()
    /**
     * Keys are prefixes of "METHOD path body". `mutableMapOf` keeps insertion order, so an earlier
     * and broader key such as "GET" wins over later ones.
     */
    val routes = mutableMapOf<String, Pair<Int, String>>()
    /**
     * Written from the server's threads and read from the test thread, so every access is
     * synchronized.
     */
    val calls = mutableListOf<String>()
    val app = RuntimeEnvironment.getApplication()

    /**
     * Each post belongs to category 3.
     */
    fun post(id: Int) = """{"id":$id,"title":"Post $id","date":"d","content":"Body $id","categories":[{"id":3,"name":"Local"}]}"""
    /**
     * For example, `posts(1..2)` gives "[post 1,post 2]".
     */
    fun posts(ids: IntRange) = ids.joinToString(",", "[", "]") { post(it) }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The leading slash is dropped and the body is appended, so a GET becomes "GET
                // home " with a trailing space. Keys still match it as a prefix.
                val call = "${request.method} ${request.path!!.drop(1)} ${request.body.readUtf8()}"
                synchronized(calls) { calls += call }
                // An unrouted call returns 404 with the message "No route", which one test expects
                // on screen.
                val (code, body) = routes.entries.firstOrNull { call.startsWith(it.key) }?.value ?: (404 to """{"message":"No route"}""")
                return MockResponse().setResponseCode(code).setBody(body)
            }
        }
        // Must be set before any activity is built, so the app's requests reach this server.
        AppModule.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Counts the recorded calls that begin with the prefix, for example "GET posts".
     */
    fun called(prefix: String) = synchronized(calls) { calls.count { it.startsWith(prefix) } }

    fun Activity.waitForText(text: String) {
        waitFor { texts().any { text in it } }
        // The failure message lists every call made, to show which route was missing.
        assertTrue("$text not shown; calls: $calls", texts().any { text in it })
    }

    /**
     * Builds the activity class named in the intent and runs it through Robolectric's create,
     * start and resume.
     */
    fun open(intent: Intent): AppCompatActivity {
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Takes the next started intent off the application's queue and opens it. The intent is
     * consumed, so each one is opened only once.
     */
    fun next() = open(shadowOf(app).nextStartedActivity)
    fun launch() = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    fun <T : View> Activity.view(id: Int) = findViewById<T>(id)!!

    /**
     * Matches the exact text, then climbs to the nearest ancestor with a click listener.
     */
    fun Activity.click(text: String) {
        var view = window.decorView.all().first { it is TextView && it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /**
     * Clicks the first item of the latest popup menu and returns its title.
     */
    fun choose() = ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0).also {
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(it)
    }.title.toString()

    @Test
    fun homeShowsEachWidgetTypeAndOpensPostsAndCategories() {
        routes["GET home"] = 200 to """[{"type":"posts_one","title":"W1","posts":[${post(1)}]},
            {"type":"posts_two","title":"W2","posts":[${post(2)}]},{"type":"posts_three","title":"W3","posts":[${post(3)}]},
            {"type":"categories_one","title":"W4","categories":[{"id":3,"name":"Sports"}]},
            {"type":"categories_two","title":"W5","categories":[{"id":4,"name":"Music"}]},{"type":"html","title":"W6","html":"1%"}]"""
        val main = launch()
        for (text in "W1 Post 1 W2 Post 2 W3 Post 3 W4 Sports W5 Music W6".split(" ")) main.waitForText(text)
        // The html widget's content goes straight into the web view.
        assertEquals("1%", shadowOf(main.view<WebView>(R.id.webHtml)).lastLoadDataWithBaseURL.data)
        main.click("Post 2")
        // Only the started intent is checked. The article screen is not opened.
        assertEquals(ArticleActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        main.click("Sports")
        assertEquals("Sports", next().title)
    }

    @Test
    fun siteErrorsAndFailedConnectionsAreShown() {
        // This key matches every GET, so every request fails with 500.
        routes["GET"] = 500 to """{"code":"db_error","message":"Database down"}"""
        launch().waitForText("Database down")
        CategoryActivity.start(launch(), Category(3, "Sports"))
        next().waitForText("Database down")
        // With the server down, the next launch cannot connect at all.
        server.shutdown()
        launch().waitForText("Failed to connect")
    }

    @Test
    fun categoryListsItsPostsPageByPage() {
        // A full page of 20 posts followed by a short page of 3.
        routes["GET posts?page=1&categories=3"] = 200 to posts(1..20)
        routes["GET posts?page=2&categories=3"] = 200 to posts(21..23)
        CategoryActivity.start(launch(), Category(3, "Sports"))
        val screen = next()
        screen.waitForText("Post 1")
        // Scrolling to the last post is what makes the second page load.
        screen.view<RecyclerView>(R.id.rvList).scrollToPosition(22)
        screen.waitForText("Post 23")
        // After the short page, no third page is requested.
        assertEquals(0, called("GET posts?page=3"))
    }

    @Test
    fun searchSendsItsQueryAndNothingWhenEmpty() {
        routes["GET posts?page=1&search=park"] = 200 to posts(7..7)
        shadowOf(launch()).clickMenuItem(R.string.search)
        val search = next()
        val field = search.view<EditText>(R.id.etSearch)
        // Sent while the field is empty; the final count of 1 proves it requested nothing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        field.setText("park")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        search.waitForText("Post 7")
        assertEquals(1, called("GET posts"))
    }

    @Test
    fun articleShowsThePostAndOpensItsComments() {
        routes["GET posts/7"] = 200 to post(7)
        ArticleActivity.start(launch(), 7)
        val article = next()
        article.waitForText("Post 7")
        assertTrue("Body 7" in shadowOf(article.view<WebView>(R.id.webContent)).lastLoadDataWithBaseURL.data)
        article.view<View>(R.id.btnComments).performClick()
        // Only the post id extra of the comments intent is checked.
        assertEquals(7, shadowOf(app).nextStartedActivity.getIntExtra("post_id", 0))
    }

    @Test
    fun aboutOpensThePageAndAnUnknownPageShowsTheError() {
        routes["GET pages/2"] = 200 to """{"id":2,"title":"About us","content":"Hi"}"""
        shadowOf(launch()).clickMenuItem(R.string.about)
        next().waitForText("About us")
        // No route exists for page 9, so the server's 404 message is what should appear.
        PageActivity.start(launch(), 9)
        next().waitForText("No route")
    }

    @Test
    fun commentsAreListedAndAddedThroughTheSheet() {
        val comment = """{"id":1,"author_name":"Ana","date":"d","content":"Nice"}"""
        val added = comment.replace("Nice", "Hello")
        routes["GET comments?post=7&page=1"] = 200 to "[$comment]"
        CommentsActivity.start(launch(), 7)
        val screen = next()
        screen.waitForText("Nice")
        screen.view<View>(R.id.btnAddComment).performClick()
        // Lets the sheet fragment attach before it is looked up.
        shadowOf(getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<CommentSheet>().single()
        val form = SheetCommentBinding.bind(sheet.requireView())
        // Sending an empty form sets an error on the name field.
        form.btnSend.performClick()
        assertNotNull(form.etName.error)
        form.etName.setText("Bo")
        form.etEmail.setText("bo@x.org")
        form.etComment.setText("Hello")
        // The key includes the exact JSON body, so only this field order and these values match.
        val send = """POST comments?post=7 {"author_name":"Bo","author_email":"bo@x.org","content":"Hello"}"""
        // A rejected comment shows the server's message and leaves the sheet open.
        routes[send] = 400 to """{"code":"rest_comment_invalid","message":"Comment refused"}"""
        form.btnSend.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Comment refused" }
        assertTrue(sheet.isAdded)
        routes[send] = 201 to added
        // The list route is changed as well, so the reload after a successful send shows the new
        // comment first.
        routes["GET comments?post=7&page=1"] = 200 to "[$added,$comment]"
        form.btnSend.performClick()
        screen.waitForText("Hello")
        assertEquals("Comment sent", ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.isAdded)
    }

    @Test
    fun bookmarksAreKeptFromThePostMenuAndListed() {
        routes["GET home"] = 200 to """[{"type":"posts_one","title":"W1","posts":[${post(1)}]}]"""
        // The encoded query is `ids=[1]`, the single bookmarked post.
        routes["GET posts?ids=%5B1%5D&page=1"] = 200 to posts(1..1)
        val main = launch()
        val tabs = main.view<BottomNavigationView>(R.id.bottomNav)
        // Visiting item 2 before anything is bookmarked; the final count of 1 shows this made no
        // posts request.
        tabs.selectedItemId = 2
        shadowOf(getMainLooper()).idle()
        tabs.selectedItemId = 0
        main.waitForText("Post 1")
        main.view<View>(R.id.btnMenu).performClick()
        assertEquals("Bookmark", choose())
        tabs.selectedItemId = 2
        waitFor { called("GET posts") == 1 }
        main.waitForText("Post 1")
        main.view<View>(R.id.btnMenu).performClick()
        assertEquals("Remove bookmark", choose())
        // Removing the bookmark hides the post without fetching again.
        waitFor { "Post 1" !in main.texts() }
        assertEquals(1, called("GET posts"))
    }
}
