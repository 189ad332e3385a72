/*
 * Keeps a pager following an index held outside it, animating to that index whenever the index
 * changes.
 */
package planner.phone

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
fun PageSyncEffect(state: PagerState, pageIndex: State<Int>) {

    LaunchedEffect(pageIndex.value) {

        // This check skips the animation when the pager already shows that page, for example after
        // the user swiped there.
        if (state.currentPage != pageIndex.value) {

            state.animateScrollToPage(pageIndex.value)
        }
    }
}
