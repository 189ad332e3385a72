/*
 * Collects the view model's load status and pool list, turns them into composable rows and hands
 * those rows, with the listener, to CommentList.
 */
package dalrotix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.comments.CommentList
import app.dalrotix.PoolListListener
import app.dalrotix.PoolListViewModel
import app.planner.StepCardContent
import app.ui.ComposeStatusSuccess
import app.ui.StatusScreen

/** The pool selector: its header, then the pool cards once loaded, or the loading or error state. */
@Composable
fun DalroTixContent(listener: PoolListListener, viewModel: PoolListViewModel) {
    val state = viewModel.state.collectAsState().value
    val pools = viewModel.poolItems.collectAsState().value.orEmpty()
    // Pools show only under the success status, and each card reports its index in the list when
    // clicked; any other status shows a single status row instead, so an empty list under success
    // shows no rows.
    val items: List<@Composable () -> Unit> = if (state == ComposeStatusSuccess) pools.mapIndexed { i, pool ->
        @Composable { StepCardContent(modifier = Modifier.padding(vertical = 8.dp).clickable { listener.onPoolClicked(i) }, viewModel = pool) }
    } else listOf(@Composable { StatusScreen(Modifier.fillMaxWidth().padding(vertical = 24.dp), state, Color.Transparent) {} })
    CommentList(viewModel = viewModel, listener = listener, items = items)
}
