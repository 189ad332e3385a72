/*
 * A linear layout manager, never reversed, whose scrolling can be switched off. It scrolls only
 * along its orientation axis, and only while scrollingEnabled is true.
 */
package com.veldedor.ui.recyclerview.managers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class AppLinearManager(context: Context?, val scrollingEnabled: Boolean, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {
    override fun canScrollHorizontally(): Boolean {
        // When scrollingEnabled is false, both checks return false and the list never scrolls.
        return scrollingEnabled && orientation == HORIZONTAL
    }

    override fun canScrollVertically(): Boolean {
        return scrollingEnabled && orientation == VERTICAL
    }
}
