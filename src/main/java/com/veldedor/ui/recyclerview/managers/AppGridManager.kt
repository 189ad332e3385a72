/*
 * A grid layout manager whose scrolling can be switched off. It scrolls only along its orientation
 * axis, and only while scrollingEnabled is true.
 */
package com.veldedor.ui.recyclerview.managers

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class AppGridManager(context: Context?, val scrollingEnabled: Boolean, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollHorizontally(): Boolean {
        // When scrollingEnabled is false, both checks return false and the grid never scrolls.
        return scrollingEnabled && orientation == HORIZONTAL
    }

    override fun canScrollVertically(): Boolean {
        return scrollingEnabled && orientation == VERTICAL
    }
}
