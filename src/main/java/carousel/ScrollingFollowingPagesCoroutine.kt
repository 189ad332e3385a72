/*
 * Suspending wrapper that forwards its distance, page offsets, primary pager, interval and step
 * unchanged to scrollFollowingPages.
 */
package carousel

import androidx.compose.foundation.pager.PagerState as ScrollingPager

public suspend fun ScrollingFollowingPagesCoroutine(
    distance: Float,
    pageOffsets: List<Int>,
    primaryPagerState: ScrollingPager,
    intervalMillis: Int,
    step: Int
) {
    scrollFollowingPages(
        distance,
        pageOffsets,
        primaryPagerState,
        intervalMillis,
        step
    )
}
