package app.model

import android.os.Parcelable
import app.result.RouteStepStatusModel

/**
 * Implementers are Parcelable, so whatever holds these steps can be put in a Bundle or Intent.
 */
interface RouteStep : Parcelable {
    val location: LocationModel
    val status: RouteStepStatusModel
    val distance: Double
    val address: String
    val name: String
    val isVisible: Boolean
    val reducedSpeed: RouteStepReducedSpeedModel?
}
