package app.pinned

import app.util.helpers.postTypedEvent
import app.messages.SlugRequestEvent

/**
 * Posts a request to display the selected station, identified by its
 * identifier and slug.
 *
 * @property screen The view model holding the listed stations.
 * @property index The index of the selected station.
 */
class PinEventAction(
    private val screen: PinnedStationsScreen,
    private val index: Int
) : Function0<Unit> {
    /**
     * Reads chargers at click time, so if the list shrank since the card was built the index can
     * be past the end, and then nothing is posted.
     */
    override fun invoke() {
        val charger = screen.chargers.value.getOrNull(index) ?: return
        postTypedEvent(
            eventClass = PinnedStationsFragment::class,
            event = SlugRequestEvent(
                pointId = charger.id,
                slug = charger.slug
            )
        )
    }
}
