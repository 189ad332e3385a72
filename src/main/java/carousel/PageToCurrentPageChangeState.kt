/*
 * Jumps the top and bottom pagers straight to currentPage with no offset, then moves the optional
 * footer pager to the matching footer page.
 */
package carousel

import androidx.compose.foundation.pager.PagerState as ScrollingPager

public suspend fun PageToCurrentPageChangeState(
    pagerState: ScrollingPager,
    currentPage: Int,
    pagerStates: ScrollingPager,
    positionOffset: Int,
    rememberPagerStateOrNull: ScrollingPager?
) {
    pagerState.scrollToPage(currentPage, 0f)
    pagerStates.scrollToPage(currentPage, 0f)
    // The optional pager starts positionOffset pages after the other two
    if (rememberPagerStateOrNull != null && currentPage >= positionOffset) {
        // For example, page 5 with offset 2 puts the footer on page 3, while page 1 leaves the
        // footer where it is.
        val adjustedPage = currentPage - positionOffset
        rememberPagerStateOrNull.scrollToPage(adjustedPage, 0f)
    }
}
