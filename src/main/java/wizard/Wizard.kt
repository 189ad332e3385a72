/*
 * Shows the given screens as pages of a horizontal pager that the user cannot swipe, following an
 * external page flow. When the flow's page changes, the pager scrolls to it. If notifyOnPageChange
 * is set, a newly settled page is reported through onPageChanged. Both effects act only when the
 * settled page differs from the flow value.
 */
package wizard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import androidx.compose.ui.Modifier

import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Wizard(
    modifier: Modifier = Modifier,
    currentPageState: StateFlow<Int>,
    wizardItems: List<WizardItem>,
    onPageChanged: (Int) -> Unit = {},
    notifyOnPageChange: Boolean = false
) {
    val page = currentPageState.collectAsState()

    val state = rememberPagerState(
        initialPage = page.value,
        pageCount = wizardItems::size
    )

    // Read during composition and captured by both effects; e.g. flow page 2 with settled page 1
    // makes it true.
    val hasPageChanged = state.settledPage != page.value

    LaunchedEffect(page.value) {
        if (hasPageChanged) {
            state.scrollToPage(page.value)
        }
    }

    if (notifyOnPageChange) {
        LaunchedEffect(state.settledPage) {
            if (hasPageChanged) {
                onPageChanged(state.settledPage)
            }
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        HorizontalPager(state = state, modifier = Modifier, userScrollEnabled = false) {
            when (val item = wizardItems[it]) {
                is WizardItem -> {
                    item.screen()
                }
            }
        }
    }
}
