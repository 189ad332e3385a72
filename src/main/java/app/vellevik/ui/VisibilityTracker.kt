/*
 * A layout callback that decides once whether a composable is fully shown in the window and stores
 * the answer in hiddenState. It uses a counter in visibleIndex to choose which call checks. It
 * asks the host View for its visible area and compares the height of the node's window-clipped
 * bounds with the node's own height.
 */
package app.vellevik.ui

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow

class VisibilityTracker(
    val view: View,
    val visibleIndex: MutableState<Int>,
    val hiddenState: MutableState<Boolean>
) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {
        // Only the call that sees 1 does the check. Every call adds one to the counter, so the
        // check runs at most once unless the counter is reset elsewhere.
        if (visibleIndex.value == 1) {
            val localSize = p1.size
            var fullyVisible = false
            if (p1.isAttached) {
                val top = p1.positionInWindow().y.toInt()
                val left = p1.positionInWindow().x.toInt()
                val right = p1.positionInWindow().x.toInt() + localSize.width
                val bottom = localSize.height
                // getGlobalVisibleRect overwrites the rect with the view's visible area
                if (view.getGlobalVisibleRect(Rect(left, top, right, bottom))) {
                    val bounds = p1.boundsInWindow()
                    // If the window clips the node, the clipped height falls below its own height
                    // and the node is not fully visible. For example, 80 against 120 is not fully
                    // visible.
                    if (Size(bounds.width, bounds.height).height.toInt() >= bottom) {
                        fullyVisible = true
                    }
                }
            }
            // The node counts as hidden when it is detached, the view has no visible area, or the
            // node is clipped.
            hiddenState.value = !fullyVisible
        }
        visibleIndex.value = visibleIndex.value + 1
    }
}
