/*
 * Draws a page indicator: one inactive dot per page in a row, with an active dot stacked on top
 * and shifted to follow the current page and its fractional scroll offset, after page indices pass
 * through pageIndexMapper. The PagerState overload wraps the state in a remembered CarouselPager
 * and delegates to the first overload. The row layout and the offset math both derive from
 * horizontalPadding and spacing.
 */
package carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme.LocalColorScheme
import kotlin.math.abs
import kotlin.math.sign

/**
 * Identity mapper that defaults the CarouselPager overload; FooterIndexMapper below is identical
 * and defaults the PagerState overload.
 */
private object PageIndexMapper : (Int) -> Int {
    override fun invoke(page: Int): Int = page
}

private object FooterIndexMapper : (Int) -> Int {
    override fun invoke(page: Int): Int = page
}

@Composable
internal fun Carousel(
    pager: CarouselPager,
    modifier: Modifier = Modifier,
    pageIndexMapper: (Int) -> Int = PageIndexMapper,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = horizontalPadding,
    spacing: Dp = horizontalPadding,
    shape: Shape = CircleShape
) {
    val activeColor = LocalColorScheme.current.lightBlue.color
    val inactiveColor = LocalColorScheme.current.grayMain.color
    val density = LocalDensity.current
    // These pixel values feed the offset arithmetic; horizontalPadding doubles as each dot's
    // width.
    val paddingPx = density.run { horizontalPadding.roundToPx() }
    val spacingPx = density.run { spacing.roundToPx() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(pager.pageCount()) {
                Box(
                    modifier = Modifier
                        .size(width = horizontalPadding, height = verticalPadding)
                        .background(color = inactiveColor, shape = shape)
                )
            }
        }
        // Box stacks this dot over the row, and CenterStart lines it up with the first slot, so x
        // = 0 means page 0.
        Box(
            modifier = Modifier
                .offset {
                    // Moves the active indicator between the current and the next page's slot
                    val currentPage = pager.currentPage().let { page -> with(pageIndexMapper) { invoke(page) } }
                    val offset = pager.currentPageOffset()
                    // A zero offset has sign 0, so nextPage equals the current page and the dot
                    // stays on its slot.
                    val nextPage = (pager.currentPage() + offset.sign.toInt())
                        .let { page -> with(pageIndexMapper) { invoke(page) } }
                    val offsetPercent = abs(offset)
                    // Example with the identity mapper: page 1 with offset 0.25 gives nextPage 2
                    // and a position of 1.25, while offset -0.25 gives nextPage 0 and 0.75.
                    val viewPortFraction = (nextPage - currentPage) * offsetPercent + currentPage
                    // Clamps the position to the last slot; coerceAtLeast(0) keeps the upper bound
                    // from dropping below zero when there are no pages, because coerceIn throws
                    // when max is less than min.
                    val coercedPage = viewPortFraction
                        .coerceIn(0f, (pager.pageCount() - 1).coerceAtLeast(0).toFloat())
                    // The stride per page is dot width plus gap, matching Arrangement.spacedBy; at
                    // 16px each, a position of 1.25 gives x = 40.
                    val base = spacingPx + paddingPx
                    IntOffset(x = (base * coercedPage).toInt(), y = 0)
                }
                .size(width = horizontalPadding, height = verticalPadding)
                .then(
                    if (pager.pageCount() > 0) {
                        Modifier.background(color = activeColor, shape = shape)
                    } else Modifier
                )
        )
    }
}

@Composable
internal fun Carousel(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageIndexMapper: (Int) -> Int = FooterIndexMapper,
    horizontalPadding: Dp = 8.dp,
    verticalPadding: Dp = horizontalPadding,
    spacing: Dp = horizontalPadding,
    shape: Shape = CircleShape
) {
    // Adapts the pager state to the indicator's view of the pager
    val pager = remember(pagerState) {
        // Each method reads pagerState when it is called, so the adapter reports current values.
        object : CarouselPager {
            override fun currentPageOffset(): Float = pagerState.currentPageOffsetFraction

            override fun pageCount(): Int = pagerState.pageCount

            override fun currentPage(): Int = pagerState.currentPage
        }
    }
    Carousel(pager, modifier, pageIndexMapper, horizontalPadding, verticalPadding, spacing, shape)
}
