package com.lorravo.androcket_ui.recyclerview

import android.view.View

/** A list that shared element transitions return to: the view with the given id in the item at returningPosition. */
interface ReturningPositionHolder : SharedElementHost {
    var returningPosition: Int?
    fun getChildNumber(): Int
    fun findViewForPosition(position: Int): View?

    override fun findReturningView(viewId: Int): View? = returningPosition?.let { findViewForPosition(it)?.findViewById(viewId) }
}
