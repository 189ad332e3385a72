/*
 * Holds a filter view model, listener, width and scroll state so that the filter list can be drawn
 * later. Content passes all four to FilterList unchanged.
 */
package app.filter.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.filter.options.FilterList

class FilterContentLambda(
    private val viewModel: FilterViewModel,
    private val listener: FilterListener,
    private val width: Dp,
    private val style: ScrollState,
) {
    @Composable
    fun Content() {
        FilterList(viewModel, listener, width, style)
    }
}
