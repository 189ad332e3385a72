package com.lorravo.androcket_ui.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Blanks between the items (verticalBlank between rows, horizontalBlank between columns), the same
 * blanks around the outer items when borders are on, and dividers drawn in the middle of the blanks:
 * verticalDivider between rows (inset by its left and right margins), horizontalDivider between
 * columns (inset by its top and bottom margins).
 */
class AppItemDecoration(
    private val orientation: Int,
    private val verticalBlank: Int,
    private val horizontalBlank: Int,
    private val horizontalDivider: Boolean,
    private val verticalDivider: Boolean,
    private val verticalBorders: Boolean,
    private val horizontalBorders: Boolean,
    private val columnCount: Int,
    private val verticalDividerLeftMargin: Int,
    private val verticalDividerRightMargin: Int,
    private val horizontalDividerTopMargin: Int,
    private val horizontalDividerBottomMargin: Int,
    private val dividerSize: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = 0x1F000000 }

    /** Items per row: the column count of a grid, all items of a horizontal list (1, as AppLinearManager reads it), else one. */
    private fun columns(count: Int) = when {
        columnCount > 0 -> columnCount
        orientation == 1 -> maxOf(count, 1)
        else -> 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val columns = columns(count)
        val column = position % columns
        val lastColumn = column == columns - 1 || position == count - 1
        val lastRow = position / columns == (count - 1) / columns
        val hBorder = if (horizontalBorders) horizontalBlank else 0
        val vBorder = if (verticalBorders) verticalBlank else 0
        outRect.set(
            if (column == 0) hBorder else horizontalBlank / 2,
            if (position < columns) vBorder else verticalBlank / 2,
            if (lastColumn) hBorder else horizontalBlank - horizontalBlank / 2,
            if (lastRow) vBorder else verticalBlank - verticalBlank / 2,
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = state.itemCount
        val columns = columns(count)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (verticalDivider && position / columns != (count - 1) / columns) {
                val y = child.bottom + (verticalBlank - dividerSize) / 2f
                c.drawRect(child.left + verticalDividerLeftMargin.toFloat(), y, child.right - verticalDividerRightMargin.toFloat(), y + dividerSize, paint)
            }
            if (horizontalDivider && position % columns != columns - 1 && position != count - 1) {
                val x = child.right + (horizontalBlank - dividerSize) / 2f
                c.drawRect(x, child.top + horizontalDividerTopMargin.toFloat(), x + dividerSize, child.bottom - horizontalDividerBottomMargin.toFloat(), paint)
            }
        }
    }
}
