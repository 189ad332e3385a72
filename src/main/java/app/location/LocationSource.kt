package app.location

import app.model.LocationModel
import kotlinx.coroutines.flow.StateFlow
import location.LocationStore

/** The device's last known position, null while it is unknown. */
fun locationSource(): StateFlow<LocationModel?> = LocationStore.getLocation()
