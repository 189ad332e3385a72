/*
 * Forwards fused location results to the rest of the app. From each result, the last location is
 * logged and published as USER_POSITION coordinates through PositionDispatcher.
 */
package com.veldedor.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import events.EventKey
import geo.Coordinates
import position.PositionDispatcher
import utils.Logger

class LocationUpdateCallback : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {

        // Earlier locations in a batched result are dropped. The ?. chain publishes nothing if the
        // result or its last location is null.
        locationResult
            ?.lastLocation
            ?.let { location ->
                Logger.log("success ${location.latitude};${location.longitude}", "[position] [service]")
                PositionDispatcher.publish(EventKey.USER_POSITION, Coordinates(location.latitude, location.longitude))
            }
    }
}
