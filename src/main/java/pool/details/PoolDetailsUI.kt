/*
 * Holds the state shared by the toolbar, tab row and pages: the pager, the measured tab position,
 * the toolbar height and the tab strip's scroll. TabbedToolbar reports its height and
 * PoolDetailsTabs reports the tab position through setters. Both values flow back down to the
 * toolbar and to PoolDetailsContent, which uses them to scroll on tab changes. The content column
 * scrolls vertically only once fullDetails is loaded.
 */
package pool.details

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.zIndex
import app.drawing.TextStyles
import app.pool.ui2.PoolDetailsTab
import app.pool.ui2.TabbedToolbar
import app.theme.lazyColorScheme
import app.ui.RatingState
import kotlinx.coroutines.launch

/** Pool details screen: a toolbar over a column with the tabs, a loading indicator and the paged content. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PoolDetailsUI(
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    listener: PoolDetailsListener,
    viewModel: PoolDetailsUIViewModel,
    onTabClick: ((Float) -> Unit)? = null,
    tabState: RatingState? = null
) {
    // This scope is tied to the composition and runs the submit effect without blocking the click
    // handler.
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState(
        initialPage = viewModel.startingPage ?: 0,
        pageCount = { PoolDetailsTab.tabCount() })
    // Move to the requested page whenever it changes
    LaunchedEffect(viewModel.startingPage) {
        // Restarts whenever startingPage changes; a null page leaves the pager where it is.
        viewModel.startingPage?.also { pagerState.animateScrollToPage(it) }
    }

    // Zero means the tab row has not been measured yet; PoolDetailsTabs fills it in.
    val tabPosition = remember { mutableFloatStateOf(0.0f) }
    val toolbarHeight = remember { mutableFloatStateOf(0.0f) }
    // One state drives both the tab row and the strip animation after a page change, so both act
    // on the same strip.
    val tabScrollState = rememberScrollState()
    Box(modifier = modifier) {
        // zIndex 2 keeps the toolbar drawn over the content column, which uses zIndex 1.
        TabbedToolbar(
            modifier = Modifier.align(Alignment.TopCenter).zIndex(2f),
            title = TextStyles.EMPTY,
            tabPosition = tabPosition.floatValue,
            listener = listener,
            toolbarHeight = toolbarHeight.floatValue,
            setToolbarHeight = {
                toolbarHeight.floatValue = it
            },
            onSubmit = {
                scope.launch {
                    // The effect is launched, not awaited, so listener.onSubmitted below runs
                    // right away, before this effect finishes.
                    PoolDetailsUIEffect(scrollState)
                }
                listener.onSubmitted()
            },
            pagerState = pagerState,
            scrollState = scrollState,
            tabScrollState = tabScrollState,
            tabState = tabState
        )


        // Without details the column just wraps its content; once loaded it scrolls with the same
        // scrollState that the toolbar and pages read.
        val alignment = if (viewModel.fullDetails == null) Modifier.wrapContentHeight()
        else Modifier.verticalScroll(scrollState)

        Column(
            modifier = Modifier
                .testTag("chpDtlP-page")
                .fillMaxWidth()
                .then(alignment)
                .zIndex(1f)
                .background(lazyColorScheme.current.getContainer().surface.color, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PoolDetailsTabs(
                tabState = tabState,
                scrollState = scrollState,
                onTabClick = onTabClick,
                listener = listener,
                viewModel = viewModel,
                tabPosition = tabPosition.floatValue,
                setTabPosition = { tabPosition.floatValue = it },
                pagerState = pagerState,
                tabScrollState = tabScrollState
            )
            // Shown between the tabs and the pages only while fullDetails is null.
            ProgressIndicator(visible = viewModel.fullDetails == null)
            PoolDetailsContent(
                viewModel = viewModel,
                listener = listener,
                scrollState = scrollState,
                tabPosition = tabPosition.floatValue,
                toolbarHeight = toolbarHeight.floatValue,
                tabScrollState = tabScrollState,
                pagerState = pagerState
            )
        }
    }
}
