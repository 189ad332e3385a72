/*
 * Click callback for a list card that, when invoked, looks up the pool at its fixed position and
 * posts a slug request carrying that pool's id and slug, addressed to NearbyPoolsFragment.
 */
package app.pool.nearby

import analytics.AnalyticsEvent
import app.util.helpers.postTypedEvent
import app.messages.SlugRequestEvent

class PoolSelectionAction(
    private val nearbyPoolsViewModel: NearbyPoolsViewModel,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        val slugRequestEvent = SlugRequestEvent(
            nearbyPoolsViewModel.getPoolAt(position).id,
            nearbyPoolsViewModel.getPoolAt(position).slug
        )
        postTypedEvent<NearbyPoolsFragment>(slugRequestEvent)
    }
}
