/*
 * Starts the real launch screen against whatever server the app is configured for, waits for the
 * list to fill, prints the visible texts and writes a screenshot. Native graphics mode makes
 * drawing produce real pixels, and the tall screen qualifier fits more of the list into the image.
 */
package com.belrivia.iBenitoJuarez

import android.graphics.*
import androidx.recyclerview.widget.RecyclerView
import com.belrivia.iBenitoJuarez.ui.main.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*

/** The app in its host against the stand-in (python3 stubs/wp_server.py): mvn test -Dtest=RunApp */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1100dp")
class RunApp {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Waits up to 20 seconds for the first list rows to exist.
        waitFor(20) { main.findViewById<RecyclerView>(R.id.rvList)!!.childCount > 0 }
        // The condition is never true, so this always pumps the looper for the full 3 seconds.
        waitFor(3) { false } // the images
        println(main.texts().filter { it.isNotBlank() }.joinToString("\n"))
        val root = main.window.decorView
        // Sized to the laid-out decor view, so the whole window is captured.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. `use` closes the stream even if
        // compression throws.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
