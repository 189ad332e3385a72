package location

import app.model.LocationModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The device's last known position, kept from the fixes the location trackers receive. */
object LocationStore {
    val currentLocation = MutableStateFlow<LocationModel?>(null)

    fun lastKnownLocation(): StateFlow<LocationModel?> = currentLocation

    fun getLocation(): StateFlow<LocationModel?> = currentLocation
}
