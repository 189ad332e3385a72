/*
 * Converts a speed distance into a whole number in the user's unit, or returns an empty string
 * when the distance is negative.
 */
package app.talvevan

import kotlin.math.roundToInt
import app.model.UserSettingsModel
import app.result.Distance3
import app.result.SpeedUnit

object SpeedValueFormatter : (Distance3, UserSettingsModel) -> String {

    override fun invoke(p1: Distance3, p2: UserSettingsModel): String {
        val meters = p1.meters
        val distance = if (meters < 0.0) ""
        else when (p2.speedUnit) {
            SpeedUnit.Kilometers -> p1.inKilometers
            // There are 1609.344 metres per mile, so 16093.44 m gives 10.
            SpeedUnit.Mile -> meters / 1609.344
        }.roundToInt().toString()
        return distance
    }
}
