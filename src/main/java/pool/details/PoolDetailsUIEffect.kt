/*
 * Suspending effect that animates the given scroll state toward its start.
 */
package pool.details

import androidx.compose.foundation.ScrollState

suspend fun PoolDetailsUIEffect(scrollState: ScrollState) {
    scrollState.animateScrollTo(-scrollState.maxValue)
}
