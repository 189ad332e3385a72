package app.tab

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Composable function to display the content of each tab in a pager.
 *
 * @param modifier The modifier to be applied to the pager content container.
 * @param tabs The list of tabs to be displayed in the pager.
 * @param pagerState The state of the pager.
 * @param backgroundColor The background color of the pager.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerContent(
    modifier: Modifier = Modifier,
    tabs: List<Tab>,
    pagerState: PagerState,
    backgroundColor: Color
) {
    // Page count comes from the PagerState, not from tabs, so tabs must hold at least as many
    // entries as that count or tabs[page] throws.
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .background(backgroundColor)
    ) { page ->
        // Display the content of the tab for this page
        tabs[page].content()
    }
}
