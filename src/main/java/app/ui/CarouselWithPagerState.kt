/*
 * Draws page indicator dots for a Compose pager, recolouring them as the current page changes.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.lazyColorScheme

/** One dot of [indicatorShape] per page of [pagerState]; the current page's dot is dark. */
@Composable
fun CarouselWithPagerState(pagerState: PagerState, modifier: Modifier = Modifier, indicatorShape: Shape) {
    // Dots are 8 dp wide and 8 dp apart, so n pages span 16n − 8 dp, e.g. 40 dp for 3 pages.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(pagerState.pageCount) {
            // Reading currentPage recomposes the row on each page change; with 3 pages on page 1,
            // the middle dot is gray 800 and the others gray 300.
            val color = if (it == pagerState.currentPage) lazyColorScheme.current.gray.x800 else lazyColorScheme.current.gray.x300
            Box(Modifier.size(8.dp).background(color, indicatorShape))
        }
    }
}
