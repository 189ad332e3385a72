package position

import events.EventKey
import geo.Coordinates
import location.LocationStore

/** Hands a position to the store its key names. */
object PositionDispatcher {
    fun publish(key: EventKey, position: Coordinates) {
        when (key) {
            EventKey.USER_POSITION -> LocationStore.currentLocation.value = position
        }
    }
}
