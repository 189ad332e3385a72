/*
 * A ViewManager that captures the single view added to it, next to a context and a generic value.
 * Adding a null view is silently ignored, and removing a view or updating its layout throws
 * UnsupportedOperationException.
 */
package ui.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/**
 * a [ViewManager] holding a [context] and a generic [value], which accepts a single view.
 */
class ContextViewManager<T>(
    val context: Context,
    val value: T,
) : ViewManager {
    private var view: View? = null

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) {
            return
        }

        // A second non-null view throws IllegalStateException, so each manager instance accepts
        // exactly one view over its lifetime.
        if (this.view != null) {
            throw IllegalStateException("View is already set: ${this.view}")
        }

        this.view = view
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException()
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException()
    }
}
