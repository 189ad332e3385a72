/*
 * Shows the view model's content list as horizontally swipeable pages inside a sheet, and keeps
 * the pager and the view model's page in step in both directions. A page change that comes from
 * the view model animates the pager to that page. A page change in the pager is reported back
 * through onSwipe. Each page is wrapped in SheetLayout, which gets the pair of values that
 * SheetContent passes in.
 */
package bottomsheet

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.ui.components3.MultipleBottomSheetViewModel
import app.ui.rememberScope

@Composable
fun MultipleSheetUI(
    modifier: Modifier = Modifier,
    viewModel: MultipleBottomSheetViewModel,
) = with(viewModel) {

    val currentPageInScope = rememberScope(pagerCurrentPage)
    // The page count is a lambda over content.size, so the pager follows changes in the list's
    // length.
    val pagerState = rememberPagerState(
        initialPage = currentPageInScope.value,
        pageCount = { content.size }
    )

    LaunchedEffect(currentPageInScope.value) {
        // Skips the scroll when the pager already shows the requested page.
        if (pagerState.currentPage != currentPageInScope.value)
            pagerState.animateScrollToPage(currentPageInScope.value)
    }

    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page first and then each distinct change. So onSwipe also
        // fires on first composition and during scrolls started from the view model.
        snapshotFlow { pagerState.currentPage }
            .collect { onSwipe(it) }
    }

    SheetContent(
        modifier = modifier,
        viewModel = viewModel,
        content = {
            HorizontalPager(
                state = pagerState
            ) { presentPage ->
                SheetLayout(
                    viewModel = viewModel,
                    sheetOffset = it.first,
                    screenHeight = it.second,
                    content = { content[presentPage]() }
                )
            }
        }

    )
}
