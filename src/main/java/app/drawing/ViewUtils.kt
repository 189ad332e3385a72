/*
 * Small view helpers that change visibility or layout size only when needed, plus a random UUID
 * string, with an object exposing two of them as plain functions.
 */
package app.drawing

import android.view.View
import android.view.ViewGroup
import java.util.UUID

internal fun View.setVisible(visible: Boolean) {
    if (visible) {
        // Checking first skips a redundant visibility write when the view is already visible.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    } else {
        hide()
    }
}

internal fun View.hide() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

internal fun View.setFullWidthHeight(height: Int) {
    // Does nothing when the view has no layout params yet; reassigning them makes the view apply
    // the new size.
    layoutParams?.apply {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = height
        layoutParams = this
    }
}

internal fun generateUuid(): String = UUID.randomUUID().toString()

/** The same helpers, called as ViewUtils.x(view, ...). */
internal object ViewUtils {
    fun setFullWidthHeight(view: View, height: Int) = view.setFullWidthHeight(height)

    fun generateUuid(): String = app.drawing.generateUuid()
}
