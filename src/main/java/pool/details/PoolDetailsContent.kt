/*
 * Shows the paged pool details, and on each tab selection it notifies the listener, pulls the
 * vertical scroll back so the tabs sit under the toolbar, then slides the tab strip toward that
 * tab's side.
 */
package pool.details

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.pool.ui2.PoolDetailsPager
import app.pool.ui2.PoolDetailsTab

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PoolDetailsContent(
    pagerState: PagerState,
    viewModel: PoolDetailsUIViewModel,
    listener: PoolDetailsListener,
    scrollState: ScrollState,
    tabPosition: Float,
    toolbarHeight: Float,
    tabScrollState: ScrollState
) {
    PoolDetailsPager(
        pagerState = pagerState,
        viewModel = viewModel,
        fullDetails = viewModel.fullDetails,
        listener = listener,
    ) { tab ->
        listener.navigateToPage(tab)
        // Bring the tabs back up under the toolbar when the content is scrolled past them
        if (scrollState.value > tabPosition.toInt() - toolbarHeight) {
            // Example: tabPosition 600, toolbarHeight 100 and value 800 give a scroll of -300,
            // leaving the value at 500.
            scrollState.scrollBy((tabPosition.toInt() - toolbarHeight.toInt() - scrollState.value).toFloat())
        }
        // With 5 tabs, 5/2 is 2, so ordinals 0 and 1 move the strip back and ordinals 2 to 4 move
        // it forward; 1000 px is a fixed jump that ScrollState clamps at its ends.
        val scrollBy = if (tab.ordinal < PoolDetailsTab.tabCount() / 2) -1000f else 1000f
        tabScrollState.animateScrollBy(scrollBy)
    }
}
