/*
 * Lays items out as a grid of equal-width cells, a Column of Rows, each Row filled left to right
 * with up to columns items in list order. Missing cells in the last row become empty spacers.
 * Optional separators go between cells in a row and between rows, never after the last.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <D> WeightedGrid(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    items: List<D>,
    columns: Int,
    columnSeparator: @Composable (() -> Unit)? = null,
    rowSeparator: @Composable (() -> Unit)? = null,
    item: @Composable (index: Int, item: D) -> Unit
) {
    // An empty list emits nothing, not even the Column, so modifier is not applied.
    if (items.isNotEmpty()) {
        // rows is the index of the last row, so the inclusive range below covers a partial last row.
        // With 7 items and 3 columns, rows is 2, giving rows 0 to 2, and the last holds index 6
        // plus two spacers.
        val rows = (items.size - 1) / columns
        Column(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
        ) {
            for (rowIndex in 0..rows) {
                // IntrinsicSize.Min makes each row as tall as its tallest cell, so fillMaxHeight
                // stretches every Box to that same height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = horizontalArrangement
                ) {
                    for (columnIndex in 0 until columns) {
                        // The flat list index of this cell; with 3 columns, row 2, column 1 maps
                        // to index 7.
                        with(rowIndex * columns + columnIndex) {
                            if (this < items.size) {
                                // weight(1f) on every cell, filled or empty, splits the row width
                                // evenly across columns.
                                Box(
                                    modifier = Modifier.weight(1f).fillMaxHeight(),
                                    content = {
                                        item(this@with, items[this@with])
                                    }
                                )
                            } else {
                                // Empty cells keep their share of the row width
                                Spacer(
                                    modifier = Modifier.weight(1f)
                                )
                            }
                            // A separator follows every cell but the last column, including empty
                            // spacer cells.
                            if ((columnIndex < columns - 1)) {
                                columnSeparator?.invoke()
                            }
                        }
                    }
                }
                if (rowIndex < rows) {
                    rowSeparator?.invoke()
                }
            }
        }
    }
}
