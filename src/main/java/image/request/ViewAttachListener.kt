/*
 * Listens for attach-state changes of the view it holds; both callbacks have empty bodies.
 */
package image.request

import android.view.View

/** Attach state listener for [view]. */
internal class ViewAttachListener(
    private val view: View,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
    }
}
