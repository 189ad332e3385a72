/*
 * Composable helpers keep a top pager, its following pagers and an optional footer pager in step.
 * ListenToPagerStates bundles the pagers and hands a listener to ListenToScroll. ListenToScroll
 * watches the top pager's position and feeds each value to scrollFollowingPages, which scrolls the
 * other pagers to match. The remaining helpers auto-advance the top pager, animate a color toward
 * the current page, and report page changes.
 */
package carousel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay
import androidx.compose.foundation.pager.PagerState as ScrollingPager
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds

@Composable
fun ListenToPagerStates(
    topPagerState: ScrollingPager,
    bottomPagerState: ScrollingPager,
    footerPagerState: ScrollingPager?,
    followingPagerCount: Int,
    topPagerOffsetFromTop: Int
) {
    // Negative inputs become 0, so scrollFollowingPages never receives a negative page bound or
    // footer shift.
    val offsetFromTop = if (topPagerOffsetFromTop >= 0) {
        topPagerOffsetFromTop
    } else {
        0
    }
    val pageCount = if (followingPagerCount >= 0) {
        followingPagerCount
    } else {
        0
    }

    // remember has no keys, so the bundle keeps the pager states from the first composition.
    val pagerStates = remember {
        derivedStateOf {
            ScrollingStates(
                scrollingPager = topPagerState,
                followingPagers = listOf(bottomPagerState),
                footerPager = footerPagerState
            )
        }
    }.value

    // Keyed on the clamped values so the lambda captures current numbers; ListenToScroll's
    // rememberUpdatedState lets the running collector call the newest lambda without restarting.
    val listener = remember<suspend (Float, List<ScrollingPager>, ScrollingPager?) -> Unit>(pageCount, offsetFromTop) {
        { offset, pages, footer ->
            scrollFollowingPages(offset, pages, footer, pageCount, offsetFromTop)
        }
    }

    ListenToScroll(
        state = pagerStates,
        action = listener
    )
}

@Composable
fun SyncPagers(
    scrollingPosition: Int,
    topPagerOffsetFromTop: Int,
    topPagerState: ScrollingPager,
    bottomPagerState: ScrollingPager,
    footerPagerState: ScrollingPager?,
) {
    LaunchedEffect(scrollingPosition) {
        PageToCurrentPageChangeState(
            pagerState = topPagerState,
            currentPage = scrollingPosition,
            pagerStates = bottomPagerState,
            positionOffset = topPagerOffsetFromTop,
            rememberPagerStateOrNull = footerPagerState
        )
    }
}

@Composable
fun ListenToScroll(
    state: ScrollingStates?,
    action: suspend (Float, List<ScrollingPager>, ScrollingPager?) -> Unit
) {
    val currentAction = rememberUpdatedState(action)
    // The collector restarts only when the state bundle changes; a null bundle collects nothing.
    LaunchedEffect(key1 = state) {
        if (state == null) return@LaunchedEffect

        val topPager = state.scrollingPager
        snapshotFlow {
            val currentPageOffset = topPager.currentPageOffsetFraction
            val currentPage = topPager.currentPage
            // Page 2 at fraction 0.3 emits 2.3; snapshotFlow emits again only when this sum
            // changes.
            currentPageOffset + currentPage
        }.collect { newPageOffSet ->
            currentAction.value(
                newPageOffSet,
                state.followingPagers,
                state.footerPager
            )
        }
    }
}

@Composable
fun AutoScroll(topPagerState: ScrollingPager, pages: List<CarouselItemContent>) {

    // Keyed on a constant, so the loop starts once and is cancelled only when this composable
    // leaves the composition.
    LaunchedEffect(true) {
        // don't scroll immediately after composing
        delay(5.seconds.inWholeMilliseconds)

        while (true) {
            // Wraps from the last page back to the first; with 4 pages, page 3 advances to 0.
            val nextPage = if(topPagerState.currentPage == pages.size - 1) 0 else
                topPagerState.currentPage + 1
            topPagerState.animateScrollToPage(
                page = nextPage,
                pageOffsetFraction = 0f
            )
            delay(5.seconds.inWholeMilliseconds)
        }
    }
}

@Composable
fun UpdateColorAccordingToCurrentPage(
    currentPage: Int,
    color: Animatable<Color, AnimationVector4D>,
    carouselViewModel: CarouselViewModel
) {
    // The color is read on every recomposition, but the animation is relaunched only when
    // currentPage changes.
    val targetColor = carouselViewModel.pages[currentPage].content()()
    LaunchedEffect(currentPage) {
        color.animateTo(
            targetValue = targetColor,
            animationSpec = tween(durationMillis = 1_000)
        )
    }
}

@Composable
fun UpdateCurrentPageStateAfterScrolling(
    topPagerState: ScrollingPager,
    listener: CarouselListener
) {
    // Fires on start with the initial page and again on each change of currentPage.
    LaunchedEffect(key1 = topPagerState.currentPage) {
        listener.onPageSelected(topPagerState.currentPage)
    }
}

suspend fun scrollFollowingPages(
    offset: Float,
    pages: List<ScrollingPager>,
    topPagerState: ScrollingPager?,
    pageCount: Int,
    topPagerOffsetFromTop: Int
) {
    // pages must not be empty, because first() throws; only the first pager's page bounds the
    // jump.
    val currentPage = pages.first().currentPage
    val currentPageOffset = offset

    // Splits e.g. 2.3 into page 2 and fraction 0.3. For -0.2 the quotient is 0 and the remainder
    // -0.2. The pagers take a fraction within half a page: 2.7 is scrolled to as page 3 less 0.3.
    val (rawPage, offsetPercent) = BigDecimal
        .valueOf(currentPageOffset.toDouble())
        .divideAndRemainder(BigDecimal.ONE)

    // A negative position, such as an overscroll below page 0, is treated as page 0.
    val tempPage = rawPage.toInt().let { if( it < 0) 0 else it }
    val pageOffset = offsetPercent.toFloat()

    // never move more than one page away from the page currently shown
    val extra1 = currentPage.inc()
    val extra2 = currentPage.dec()
    // With currentPage 2, a target of 5 becomes min(3, pageCount) and a target of 0 becomes 1.
    val finalPage = when {
        tempPage - extra2 < 0 -> max(extra2, 0)
        tempPage - extra1 > 0 -> min(extra1, pageCount)

        else -> tempPage
    }

    // Applies the fraction rounding to each following pager; at fraction 0.5, roundToInt gives 1,
    // so the result is the next page at -0.5.
    pages.forEach { page ->
        page.scrollToPage(
            page = finalPage + pageOffset.roundToInt(),
            pageOffsetFraction = pageOffset - pageOffset.roundToInt()
        )
    }
    // The footer moves only once finalPage reaches the offset; with an offset of 2 and a finalPage
    // of 5, the footer shows page 3.
    if (topPagerState == null || finalPage < topPagerOffsetFromTop) return

    topPagerState.scrollToPage(
        page = finalPage - topPagerOffsetFromTop + pageOffset.roundToInt(),
        pageOffsetFraction = pageOffset - pageOffset.roundToInt()
    )
}
