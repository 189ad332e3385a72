package app.location

import android.content.Context
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import app.extensions.locationPermissions

/** Follows the device location through the fused provider. */
typealias LocationTracker = tracking.LocationTracker

/** The device's location settings, checked through play-services-location. */
typealias LocationSettings = com.google.android.gms.location.SettingsClient

/** Tells whether the app may read the device location. */
class LocationPermissions(private val context: Context) {
    fun isGranted() = locationPermissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
