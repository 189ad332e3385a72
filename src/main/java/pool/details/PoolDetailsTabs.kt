/*
 * Stacks the step card above the tab row, fades the row with the rating state, and reports where
 * the tab row sits on screen so the parent can later scroll back to it.
 */
package pool.details

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.zIndex
import app.planner.StepCardContent
import app.pool.ui2.PoolDetailsTabs as PoolDetailsTabRow
import app.ui.RatingState

@Composable
fun PoolDetailsTabs(
    tabState: RatingState?,
    scrollState: ScrollState?,
    onTabClick: ((Float) -> Unit)?,
    listener: PoolDetailsListener,
    viewModel: PoolDetailsUIViewModel,
    tabPosition: Float,
    setTabPosition: (Float) -> Unit,
    pagerState: PagerState,
    tabScrollState: ScrollState
) {
    Column(
        modifier = Modifier.fillMaxWidth(fraction = 1.0f),
    ) {
        StepCardContent(
            onSizeChanged = onTabClick,
            listener = listener,
            viewModel = viewModel.talreTorViewModel,
            ratingState = tabState)
        var modifier = Modifier.zIndex(2f)
            .graphicsLayer {
                // A null tabState leaves the row fully opaque; otherwise alphaOf decides how faded
                // it is.
                this.alpha = tabState?.let { alphaOf(it) } ?: 1.0f
            }
        // Record the tab row position once, when the full details are shown
        if (tabPosition == 0.0f && viewModel.fullDetails != null) {
            modifier = modifier.onGloballyPositioned {
                // The top edge, in root pixels, goes to the parent; once it is non-zero the
                // modifier is dropped on the next composition, but a measured top of exactly 0
                // keeps the condition true.
                setTabPosition(it.boundsInRoot().top)
            }
        }
        PoolDetailsTabRow(modifier, tabScrollState, pagerState)
    }
}
