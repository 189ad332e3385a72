// Stand-in for beloo's ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, served only on JCenter):
// lays the items out left to right, wrapping to a new row when a row is full; no scrolling.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ChipsLayoutManager private constructor(private val maxViewsInRow: Int, private val scrollingEnabled: Boolean) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    /**
     * Always false, whatever setScrollingEnabled was given; the library scrolls vertically unless
     * scrolling is turned off.
     */
    override fun canScrollVertically() = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        var inRow = 0
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            if (inRow > 0 && (x + w > width - paddingRight || (maxViewsInRow > 0 && inRow >= maxViewsInRow))) {
                x = paddingLeft; y += rowHeight; rowHeight = 0; inRow = 0
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
            inRow++
        }
    }

    class Builder internal constructor() {
        private var maxViewsInRow = 0
        private var scrollingEnabled = true
        fun setMaxViewsInRow(max: Int) = apply { maxViewsInRow = max }
        fun setScrollingEnabled(enabled: Boolean) = apply { scrollingEnabled = enabled }
        /**
         * The orientation is ignored here; the library's vertical orientation lays items out in
         * columns rather than rows.
         */
        fun setOrientation(orientation: Int) = this
        fun build() = ChipsLayoutManager(maxViewsInRow, scrollingEnabled)
    }

    companion object {
        const val HORIZONTAL = 1
        @JvmStatic fun newBuilder(context: Context) = Builder()
    }
}

/** Half of each spacing on every side of an item, so neighbours end up a whole spacing apart. */
class SpacingItemDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        outRect.set(horizontalSpacing / 2, verticalSpacing / 2, horizontalSpacing / 2, verticalSpacing / 2)
}
