/*
 * Converts slider input into a Distance, reading the profile's speed unit on every change so that
 * the same raw number counts as kilometers or miles.
 */
package app.talvevan

import app.result.SpeedUnit
import app.result.Distance
import app.route.InputRoute
import app.session.ConfigHolder
import app.units.kilometers

class DistanceSliderListener(private val onDistanceChange: (Distance) -> Unit) :
    InputRoute.InputListener {
    override fun onInputChanged(number: Number?) {
        // Null input, or any number that is not a Double (a Float, for example), is dropped
        // without calling back.
        val value = number as? Double ?: return
        onDistanceChange(
            when (ConfigHolder.profileLazy.value.speedUnit) {
                SpeedUnit.Kilometers -> kilometers(value)
                SpeedUnit.Mile -> Distance(value * 1609.344)
            }
        )
    }
}
