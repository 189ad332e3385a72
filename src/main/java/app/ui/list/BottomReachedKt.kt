package app.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

@Composable
fun LazyListState.OnBottomReached(
    loadMore: () -> Unit
) {

    // Remember a derivedStateOf to track if the last item is visible (or the list is empty).
    val reachedBottom = remember {
        // Recomputes only when layout info changes, and triggers readers only when the boolean
        // result flips.
        derivedStateOf {
            val layoutInfo = this.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // An empty list counts as reached, so loading starts before any item exists.
            lastVisibleItem == null || lastVisibleItem.index == layoutInfo.totalItemsCount - 1
        }
    }

    // Use LaunchedEffect to observe changes in reachedBottom.
    LaunchedEffect(reachedBottom) {
        // snapshotFlow emits only distinct values, so loadMore runs once per arrival at the
        // bottom, not on every scroll frame.
        snapshotFlow { reachedBottom.value }
            .collect { reachedBottom ->
                if (reachedBottom) {
                    loadMore()
                }
            }
    }
}
