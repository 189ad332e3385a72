/*
 * Extends the app bar's coordinator behavior so that fling scrolling stops once the app bar
 * reaches either end of its range. Both nested-scroll callbacks first run the default handling.
 * Each then passes a vertical delta to stopNestedScrollAtEdge, which compares it with the
 * behavior's current offset.
 */
package com.veldedor.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

class FixAppBarLayoutBehavior : AppBarLayout.Behavior() {

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // The pre-scroll passes the full dy.
        stopNestedScrollAtEdge(dy, child, target, type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
        // This pass uses only dyUnconsumed, the part of the scroll that the scrolling child did
        // not take.
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type)
    }

    fun stopNestedScrollAtEdge(dy: Int, appBarLayout: AppBarLayout, target: View, type: Int) {
        // Only non-touch scrolls (flings) are checked. Touch drags return immediately.
        if(type!=ViewCompat.TYPE_NON_TOUCH) {
            return
        }
        val topDistance = topAndBottomOffset
        // The offset is 0 when the bar is fully expanded and -totalScrollRange when it is fully
        // collapsed. For example, with a range of 200, dy -5 at offset 0 stops the fling, and so
        // does dy 5 at offset -200.
        if((dy < 0 &&  topDistance== 0)||(dy>0 && topDistance ==  -appBarLayout.totalScrollRange)) {
            // Only targets that implement NestedScrollingChild2 are stopped. Other targets keep
            // scrolling.
            if(target is NestedScrollingChild2) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }
}
