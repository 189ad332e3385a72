/*
 * Shows a list of items in a horizontal pager and can advance it automatically on a timer. A dot
 * indicator is shown only when a shape is supplied. The pager state can be passed in, or it is
 * created here with a page count equal to pages.size. Each page renders content for the item at
 * its index.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pager.AutoScrollDuration
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> UIPager(
    modifier: Modifier = Modifier,
    itemModifier: Modifier? = null,
    userScrollEnabled: Boolean = true,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    pages: List<T>,
    pagerState: PagerState = rememberPagerState { pages.size },
    autoScrollDuration: AutoScrollDuration? = null,
    indicator: androidx.compose.ui.graphics.Shape? = null,
    content: @Composable (T) -> Unit,
) {
    // Auto-scroll runs only with more than one page and a given duration. If either condition
    // becomes false, the effect leaves composition and its loop is cancelled.
    if (pages.size > 1 && autoScrollDuration != null) {
        // The constant key starts the loop once and keeps it running across recompositions.
        // Changes to pages or the duration do not restart it.
        LaunchedEffect(true) {
            delay(autoScrollDuration.millis.toLong())
            while (true) {
                // Wraps from the last page back to the first: with 3 pages, page 2 goes to 0, and
                // page 0 goes to 1.
                val target = if (pagerState.currentPage == pages.size - 1) 0 else pagerState.currentPage + 1
                pagerState.animateScrollToPage(target)
                delay(autoScrollDuration.millis.toLong())
            }
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without itemModifier, the pager takes 0.8 of the column's weighted space, leaving room
        // for the indicator.
        HorizontalPager(
            state = pagerState,
            modifier = itemModifier ?: Modifier.weight(0.8f),
            verticalAlignment = verticalAlignment,
            userScrollEnabled = userScrollEnabled
        ) { index ->
            content(pages[index])
        }
        indicator?.let {
            // The check uses the pager state's page count, so the dots are hidden when that count
            // is one or fewer.
            if (pagerState.pageCount > 1) {
                CarouselWithPagerState(
                    pagerState = pagerState,
                    modifier = Modifier.padding(16.dp),
                    indicatorShape = indicator
                )
            }
        }
    }
}
