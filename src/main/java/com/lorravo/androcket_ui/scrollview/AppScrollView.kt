/*
 * A ScrollView that gives itself the AppBarLayout scrolling behavior when it sits inside a
 * CoordinatorLayout. It hides both scrollbars. On every touch-down it brings a running scroll
 * animation up to date before the normal intercept decision.
 */
package com.lorravo.androcket_ui.scrollview

import android.content.Context
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class AppScrollView : ScrollView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Assigning layoutParams back makes the view use the changed behavior; layout params of
        // any other parent type are left as they are.
        layoutParams?.let { params ->
            if (params is CoordinatorLayout.LayoutParams) {
                params.behavior = AppBarLayout.ScrollingViewBehavior()
                layoutParams = params
            }
        }

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Updates the scroll position from any in-progress fling before ScrollView decides
            // whether to take the gesture.
            computeScroll()
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun isVerticalScrollBarEnabled(): Boolean {
        return false
    }

    override fun isHorizontalScrollBarEnabled(): Boolean {
        return false
    }
}
