/*
 * Boots the app under Robolectric with native graphics and reports what a user would first see. It
 * reads the launcher intent from the package manager and builds that activity. It then follows up
 * to five started activities, draining the main looper after each one so their startup work runs.
 * The last activity's decor view is walked by texts, which reads Compose semantics where it meets
 * a Compose root and plain TextViews elsewhere. That same view is drawn into a bitmap and saved as
 * a PNG.
 */
package com.norvirio.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start under Robolectric, run by `bash tools/start` (not part of `mvn test`): creates the
 * Application that the manifest names, launches the launcher activity, prints which activity shows
 * and the texts on it, and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("[start] application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        var shown: Activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Draining the looper after setup lets posted startup work queue any activity the launcher
        // starts before nextStartedActivity is read.
        ShadowLooper.idleMainLooper()
        // follow the activities that the launcher starts, as the system would
        repeat(5) {
            // Once an activity starts nothing more, return@repeat skips only this round's body;
            // later rounds find the same activity with nothing queued and do nothing.
            val next = Shadows.shadowOf(shown).nextStartedActivity ?: return@repeat
            val cls = Class.forName(next.component?.className ?: return@repeat)
            @Suppress("UNCHECKED_CAST")
            shown = Robolectric.buildActivity(cls as Class<Activity>, next).setup().get()
            ShadowLooper.idleMainLooper()
        }
        println("[start] shown: ${shown.javaClass.name}")
        val root = shown.window.decorView
        texts(root).forEach { println("[start] text: $it") }
        // maxOf(..., 1) keeps the bitmap at least 1×1, because createBitmap rejects a zero width
        // or height when the view was never laid out.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screenshot: ${out.absolutePath}")
    }

    /**
     * Collects strings depth first: a Compose root gives the text and editable text of each
     * semantics node, a shown TextView gives its text, and a ViewGroup gives its children's texts
     * in order; blank strings are dropped at the end.
     */
    private fun texts(view: View): List<String> = when {
        // With merging off, each node reports its own text instead of a parent's merged text, so a
        // label is listed once under the node that holds it.
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
                listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)
        }
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }
}
