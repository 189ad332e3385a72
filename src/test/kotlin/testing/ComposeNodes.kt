package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The Compose nodes an activity shows, read and driven through their semantics, as a user would. */
object ComposeNodes {
    /**
     * Lets [ms] of time pass on the main thread. Frames then come one every few milliseconds of
     * that time, so an endless animation (a spinner) does not keep the looper busy for ever.
     */
    fun settle(ms: Long = 200) {
        ShadowChoreographer.setPaused(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun nodes(activity: Activity): List<SemanticsNode> {
        settle()
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    /**
     * The nodes of [view]'s compose views, then those of the views they host (a screen's fragments sit in such
     * views). Compose lays out what an AndroidView gains after its first layout on its draw pass, and under
     * Robolectric nothing draws, so the compose views are laid out first, as a compose test rule does.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun hostedNodes(view: View): List<SemanticsNode> {
        fun layout(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) (0 until v.childCount).forEach { layout(v.getChildAt(it)) }
        }
        fun nodes(v: View): List<SemanticsNode> =
            (if (v is ViewRootForTest) v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) } else emptyList())
        // each pass lays out one more level of hosted compose views
        repeat(3) { layout(view) }
        return nodes(view)
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** The node tagged or labelled [key], waiting a while for a screen that is still coming in. */
    private fun find(activity: Activity, key: String): SemanticsNode {
        repeat(10) {
            nodes(activity).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.TestTag) == key ||
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == key }
            }?.let { return it }
        }
        throw AssertionError("no node \"$key\" among ${texts(activity)}")
    }

    /** Clicks the node tagged or labelled [key], or the nearest clickable one that holds it. */
    fun click(activity: Activity, key: String) {
        var node: SemanticsNode? = find(activity, key)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Moves the first slider after the label [key] to [value], through its set-progress action. */
    fun slide(activity: Activity, key: String, value: Float) {
        settle()
        val shown = hostedNodes(activity.window.decorView)
        val label = shown.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == key } }
        if (label < 0) throw AssertionError("no label \"$key\"")
        shown.drop(label + 1).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(value)
        settle()
    }

    /** Types [text] into the field tagged or labelled [key]. */
    fun type(activity: Activity, key: String, text: String) {
        val found = find(activity, key)
        val node = generateSequence(found) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: generateSequence(found) { it.children.firstOrNull() }.first { it.config.getOrNull(SemanticsActions.SetText) != null }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }
}
