package app.pool.ui2

import alignment.Alignments
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.feedback.ShowMoreSection
import app.infocard.InfoCardSection
import app.pool.sheet.PoolSheet
import app.removeads.AdsScreen
import app.ui.UIPager
import app.ui.intToDp
import utils.ScreenUtils
import modifiers.ModifierUtils
import pager.PagerStateHolder
import pool.details.PoolDetailsListener
import pool.details.PoolDetailsUIViewModel
import pool.details.PoolFullDetailsViewModel

/**
 * Renders the pool details tabs in a pager.
 */
@Composable
fun PoolDetailsPager(
    pagerState: PagerStateHolder,
    viewModel: PoolDetailsUIViewModel,
    fullDetails: PoolFullDetailsViewModel?,
    listener: PoolDetailsListener,
    onPageChanged: suspend (PoolDetailsTab) -> Unit
) {
    // Recomputed only when the page index changes; the index must stay within
    // PoolDetailsTab.entries or this throws.
    val currentTab = remember(pagerState.currentPage) {
        PoolDetailsTab.entries[pagerState.currentPage]
    }

    // Fires once per tab change, and a running call is cancelled if the tab changes again.
    LaunchedEffect(currentTab) {
        onPageChanged(currentTab)
    }

    val modifier = Modifier

    val fillModifier = ModifierUtils.decorate(
        h_2.c(
            modifier,
            1.0f
        )
    )

    // The pager height comes from the full screen height, converted to dp.
    val heightModifier = h_2.g(
        modifier,
        intToDp(ScreenUtils.getScreenHeight()),
        0.0f,
        2
    )

    val verticalAlignment = Alignments.Companion.verticalAlignment

    val pagerModifier = h_2.s(
        heightModifier,
        verticalAlignment,
        2
    )

    // Paging is enabled only once full details exist, so the tabs stay fixed while loading.
    UIPager(
        fillModifier,
        pagerModifier,
        fullDetails != null,
        verticalAlignment,
        PoolDetailsTab.entries,
        pagerState
    ) { tab ->
        when {
            // While loading, or with no full details, every page renders empty.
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
