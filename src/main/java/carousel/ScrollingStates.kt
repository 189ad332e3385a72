/*
 * Groups one pager state with a list of further pager states and a nullable footer pager.
 */
package carousel

import androidx.compose.runtime.Immutable
import androidx.compose.foundation.pager.PagerState as ScrollingPager

@Immutable
data class ScrollingStates(
    val scrollingPager: ScrollingPager,
    val followingPagers: List<ScrollingPager>,
    val footerPager: ScrollingPager?
)
