/*
 * Makes the view visible as its animation starts and runs the optional callback when it ends; it
 * never hides the view.
 */
package app.drawing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class VisibilityAnimatorListener(
    private val view: View,
    private val endAction: (() -> Unit)?,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        endAction?.invoke()
    }
}
