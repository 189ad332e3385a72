package tracking

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/** Follows the device location through the fused provider; each fix goes to [callback]. Its [client] is driven by the owner's lifecycle. */
class LocationTracker(context: Context, private val callback: ((Location) -> Unit)?) {
    val client = Client(context)

    inner class Client(context: Context) : LocationCallback() {
        private val provider = LocationServices.getFusedLocationProviderClient(context)
        private var released = false

        /** Asks for a fix every 30 s; without the location permission no update arrives. */
        fun resume() {
            if (released) return
            try {
                provider.requestLocationUpdates(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 30_000L).build(), this, Looper.getMainLooper())
            } catch (e: SecurityException) {
            }
        }

        fun pause() {
            provider.removeLocationUpdates(this)
        }

        fun stop() = pause()

        fun release() {
            released = true
        }

        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { location.LocationStore.currentLocation.value = app.model.LocationModel(it.latitude, it.longitude); callback?.invoke(it) }
        }
    }
}
