/*
 * Builds the tab strip for a pager. The highlighted tab always follows pagerState.currentPage, and
 * each tab is drawn by ChargemapTab from its index. When scrollable is true, a Material
 * ScrollableTabRow with 16 dp edge padding is used. Otherwise a fixed TabRow with 16 dp horizontal
 * padding is used. In both cases every tab sits in one Row spaced by arrangement, which defaults
 * to 10 dp gaps.
 */
package app.tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TabRow(
    tabs: List<Tab>,
    arrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(10.dp),
    pagerState: PagerState,
    scrollable: Boolean = false,
    backgroundColor: Color = Color.Unspecified
) {
    if (scrollable) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.padding(top = 16.dp),
            backgroundColor = backgroundColor,
            edgePadding = 16.dp,
            indicator = TabSlotLambdas.listSlotLambda,
            divider = TabSlotLambdas.bodySlotLambda
        ) {
            Row (
                horizontalArrangement = arrangement
            ) {
                // The list index doubles as the page index, so tab n selects pager page n.
                tabs.forEachIndexed { index, tabLambda ->
                    ChargemapTab(pagerState, index, tabLambda)
                }
            }
        }
    } else {
        // The named arguments match only the Material TabRow signature, so this call resolves to
        // that import and not to this function.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            backgroundColor = backgroundColor,
            indicator = TabSlotLambdas.trailingSlotLambda,
            divider = TabSlotLambdas.footerSlotLambda
        ) {
            Row (
                horizontalArrangement = arrangement
            ) {
                tabs.forEachIndexed { index, tabLambda ->
                    ChargemapTab(pagerState, index, tabLambda)
                }
            }
        }
    }
}
