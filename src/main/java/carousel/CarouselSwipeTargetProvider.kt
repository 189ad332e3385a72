/*
 * Picks which pager the user is dragging and which pagers must follow it, checking the top pager
 * first and then the bottom pager; the footer pager is passed along unchanged.
 */
package carousel

import androidx.compose.foundation.pager.PagerState as ScrollingPager

class CarouselSwipeTargetProvider(
    private val pagerState: ScrollingPager,
    private val dataState: ScrollingPager,
    private val listState: ScrollingPager?
) : () -> ScrollingStates? {
    override operator fun invoke(): ScrollingStates? {
        val isScrolling = pagerState.isScrollInProgress
        val secondaryPagerStates = listOf(dataState)
        return if (isScrolling) {
            ScrollingStates(
                scrollingPager = pagerState,
                followingPagers = secondaryPagerStates,
                footerPager = listState
            )
        } else {
            // Reached only when the top pager is idle, so the top pager wins if both are
            // scrolling.
            val isDataScrolling = dataState.isScrollInProgress
            if (isDataScrolling) {
                ScrollingStates(
                    scrollingPager = dataState,
                    followingPagers = listOf(pagerState),
                    footerPager = listState
                )
            } else {
                // Neither pager is scrolling, so there is nothing to follow.
                null
            }
        }
    }
}
