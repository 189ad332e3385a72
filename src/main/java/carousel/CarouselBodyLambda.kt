/*
 * Holds the arguments of one SyncPagers call so the composition runtime can invoke it again as a
 * restart lambda. Invoking it reruns SyncPagers with those stored values and the supplied
 * composer.
 */
package carousel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.pager.PagerState as ScrollingPager

// Restarts SyncPagers when its scope is recomposed
class CarouselBodyLambda(
    private val currentPage: Int,
    private val positionOffset: Int,
    private val changedFlags: Int,
    private val pagerState: ScrollingPager,
    private val dataState: ScrollingPager,
    private val listState: ScrollingPager?
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is ORed into the stored flags before they pass through updateChangedFlags.
        val flags = updateChangedFlags(changedFlags or 1)
        SyncPagers(
            currentPage,
            positionOffset,
            pagerState,
            dataState,
            listState,
            composer,
            flags
        )
    }
}
