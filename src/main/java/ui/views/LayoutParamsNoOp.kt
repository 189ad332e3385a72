/*
 * A function object that takes layout params and ignores them, serving as a no-op params callback.
 */
package ui.views

import android.view.ViewGroup

internal object LayoutParamsNoOp : (ViewGroup.LayoutParams) -> Unit {
    override fun invoke(p: ViewGroup.LayoutParams) {
        // does nothing
    }
}
