/*
 * Holds the arguments of one ListenToPagerStates call so the composition runtime can restart it.
 * Invoking it reruns ListenToPagerStates with the stored page count, footer offset, three pager
 * states and the supplied composer.
 */
package carousel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.pager.PagerState as ScrollingPager

// Restarts ListenToPagerStates when its scope is recomposed
class CarouselFooterLambda(
    private val pageCount: Int,
    private val positionOffset: Int,
    private val changedFlags: Int,
    private val pagerState: ScrollingPager,
    private val dataState: ScrollingPager,
    private val listState: ScrollingPager?
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is ORed into the stored flags before updateChangedFlags adjusts them.
        val flags = updateChangedFlags(changedFlags or 1)
        ListenToPagerStates(
            pageCount,
            positionOffset,
            pagerState,
            dataState,
            listState,
            composer,
            flags
        )
    }
}
