package com.lorravo.androcket_ui.recyclerview

import android.view.View

/** A list or pager that hands back the view a shared element transition returns to. */
interface SharedElementHost {
    fun findReturningView(viewId: Int): View?
}
