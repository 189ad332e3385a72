package carousel

import pager.ScrollingPager

class CarouselSwipeTargetProvider(
    private val pagerState: ScrollingPager,
    private val dataState: ScrollingPager,
    private val listState: ScrollingPager?
) : () -> ScrollingStates? {
    /**
     * Whichever pager the user is scrolling becomes primary and the other follows; pagerState wins
     * if both report scrolling.
     */
    override operator fun invoke(): ScrollingStates? {
        val isScrolling = pagerState.lazyListState.isScrollInProgress
        val secondaryPagerStates = listOf(dataState)
        return if (isScrolling) {
            ScrollingStates(
                primaryPagerState = pagerState,
                secondaryPagerStates = secondaryPagerStates,
                positionOffset = listState
            )
        } else {
            val isDataScrolling = dataState.lazyListState.isScrollInProgress
            if (isDataScrolling) {
                ScrollingStates(
                    primaryPagerState = dataState,
                    secondaryPagerStates = listOf(pagerState),
                    positionOffset = listState
                )
            } else {
                // Null when neither main pager is scrolling, so nothing needs to follow.
                null
            }
        }
    }
}
