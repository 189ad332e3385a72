/*
 * Shows one page per PoolDetailsTab in a horizontal pager and reports the current tab through
 * onPageChanged. Each page draws its tab's section from fullDetails. A page stays blank while
 * loading or until details exist, and swiping is disabled until then. The pager fills the width
 * and is sized to the screen height, with content aligned to the top.
 */
package app.pool.ui2

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.feedback.ShowMoreSection
import app.infocard.InfoCardSection
import app.pool.sheet.PoolSheet
import app.removeads.AdsScreen
import app.ui.intToDp
import utils.ScreenUtils
import pool.details.PoolDetailsListener
import pool.details.PoolDetailsUIViewModel
import pool.details.PoolFullDetailsViewModel

/**
 * Renders the pool details tabs in a pager.
 */
@Composable
fun PoolDetailsPager(
    pagerState: PagerState,
    viewModel: PoolDetailsUIViewModel,
    fullDetails: PoolFullDetailsViewModel?,
    listener: PoolDetailsListener,
    onPageChanged: suspend (PoolDetailsTab) -> Unit
) {
    // Page index maps to a tab by enum order, so the pager's page count must not exceed
    // PoolDetailsTab.entries.size or the lookup throws.
    val currentTab = remember(pagerState.currentPage) {
        PoolDetailsTab.entries[pagerState.currentPage]
    }

    // Keyed on the tab, so onPageChanged runs once per change and is cancelled if the tab changes
    // again before it returns.
    LaunchedEffect(currentTab) {
        onPageChanged(currentTab)
    }

    val modifier = Modifier

    val fillModifier = modifier.fillMaxWidth(
            1.0f
        )

    // The screen height from ScreenUtils is passed through intToDp, giving every page the same
    // fixed height.
    val heightModifier = modifier.height(
        intToDp(ScreenUtils.getScreenHeight())
    )

    val verticalAlignment = Alignment.Top

    // Content shorter than that height is placed at the top instead of being centered.
    val pagerModifier = heightModifier.wrapContentHeight(
        verticalAlignment,
    )

    HorizontalPager(
        pagerState,
        fillModifier.then(pagerModifier),
        userScrollEnabled = fullDetails != null,
        verticalAlignment = verticalAlignment
    ) { page -> val tab = PoolDetailsTab.entries[page]
        // Loading wins: while isLoading is true the page is blank even if fullDetails is already
        // set.
        when {
            viewModel.isLoading -> Unit
            fullDetails == null -> Unit
            else -> when (tab) {
                PoolDetailsTab.Details -> InfoCardSection.render(
                    fullDetails.informationViewModel,
                    listener
                )
                PoolDetailsTab.Connectors -> AdsScreen(
                    fullDetails.stationsViewModel,
                    listener
                )
                PoolDetailsTab.Reviews -> ShowMoreSection(
                    fullDetails.reviewsViewModel,
                    listener
                )
                PoolDetailsTab.Support -> PoolSheet(
                    fullDetails.supportViewModel,
                    listener
                )
                else -> Unit
            }
        }
    }
}
