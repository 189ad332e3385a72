package app.ui.components2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.surface.contentSurface
import app.ui.PagerState

/**
 * The card of the planner form's stops: one row a stop, in the form's order, drawn by [itemContent]
 * with its index. [listConfig] carries the reorder callback the rows hand their moves to.
 */
@Composable
fun <T> PlannerInfoCard(
    modifier: Modifier = Modifier,
    items: List<T>,
    listConfig: PagerState,
    itemContent: @Composable (Int, T) -> Unit,
) = contentSurface(modifier) {
    Column {
        items.forEachIndexed { index, item -> itemContent(index, item) }
    }
}
