package app.vellevik.ui

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.google.android.gms.internal.ads.tt_2
import planner.phone.s_2

class VisibilityTracker(
    val view: View,
    val visibleIndex: MutableState<Int>,
    val hiddenState: MutableState<Boolean>
) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {
        // Measuring happens only when visibleIndex is 1. Every call still increments the counter,
        // so this check runs on the second callback and never again unless the counter is reset.
        if (visibleIndex.value == 1) {
            val localSize = p1.size
            var fullyVisible = false
            if (p1.isAttached) {
                val top = q1.c_2.e(tt_2.d(p1)).toInt()
                val left = q1.c_2.d(tt_2.d(p1)).toInt()
                val right = q1.c_2.d(tt_2.d(p1)).toInt() + localSize.width
                val bottom = localSize.height
                // getGlobalVisibleRect overwrites the rect with the view's visible area
                if (view.getGlobalVisibleRect(Rect(left, top, right, bottom))) {
                    val bounds = tt_2.a(p1)
                    if (q1.g_2.b(s_2.b(bounds.c(), bounds.b())).toInt() >= bottom) {
                        fullyVisible = true
                    }
                }
            }
            // Written even when the coordinates are detached, in which case the element is marked
            // hidden.
            hiddenState.value = !fullyVisible
        }
        visibleIndex.value = visibleIndex.value + 1
    }
}
