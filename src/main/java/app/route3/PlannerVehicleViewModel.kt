package app.route3

import app.model.UserVehicleModel
import app.routeplanner.DistanceTextStyle

/** The planner's summary of the user's default vehicle, with its consumption text when known. */
data class PlannerVehicleViewModel(val userVehicle: UserVehicleModel, val distanceText: DistanceTextStyle?) {
    /** The vehicle summarised. */
    val value: app.model.Vehicle get() = userVehicle.vehicle
    val consumption: (@androidx.compose.runtime.Composable () -> androidx.compose.ui.text.AnnotatedString)?
        get() = if (distanceText == null) null else ({ distanceText() })
}
