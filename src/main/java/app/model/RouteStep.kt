/*
 * Sealed parcelable contract shared by route steps, combining a location and descriptive fields
 * with optional reduced-speed data.
 */
package app.model

import android.os.Parcelable
import app.result.Distance2

sealed interface RouteStep : Parcelable {
    val location: LocationModel
    val status: Distance2
    val distance: Double
    val address: String
    val name: String
    val isVisible: Boolean
    val reducedSpeed: RouteStepReducedSpeedModel?
}
