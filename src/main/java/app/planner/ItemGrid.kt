/*
 * Lays out items in rows of equally weighted cells, filled left to right, and gives each cell its
 * index in the flat list. Items are chunked by columns, each chunk becomes a Row, and weighted
 * spacers fill out a short last row. Horizontal spacing is split in halves between neighbours and
 * dropped at the outer edges.
 */
package app.planner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun <T> ItemGrid(
    modifier: Modifier = Modifier,
    items: List<T>,
    columns: Int,
    verticalSpacing: Dp = 0.dp,
    horizontalSpacing: Dp = 0.dp,
    item: @Composable (index: Int, item: T) -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // chunked throws when columns is below 1, and an empty list yields no rows; 7 items in 3
        // columns give rows of 3, 3 and 1.
        val rows = items.chunked(columns)

        // Only the last row gets no bottom padding, so no gap trails the grid.
        rows.forEachIndexed { rowIndex, rowItems ->
            Row(
                modifier = Modifier
                    .padding(bottom = if (rowIndex == rows.size - 1) 0.dp else verticalSpacing),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Inner edges each get half the spacing, so neighbours sit one full spacing apart,
                // while the grid's outer edges get none.
                rowItems.forEachIndexed { itemIndex, rowItem ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = if (itemIndex == 0) 0.dp else horizontalSpacing / 2f,
                                end = if (itemIndex == columns - 1) 0.dp else horizontalSpacing / 2f
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // In a grid of 3 columns, the second cell of row 2 gets index 2*3+1 = 7.
                        item(rowIndex * columns + itemIndex, rowItem)
                    }
                }
                // Fill the free columns of a short row so the cells keep equal widths
                for (index in rowItems.size until columns) {
                    // For 7 items in 3 columns, the last row gets two spacers.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = if (index == 0) 0.dp else horizontalSpacing / 2f,
                                end = if (index == columns - 1) 0.dp else horizontalSpacing / 2f
                            )
                    )
                }
            }
        }
    }
}
