package app.talvevan

import app.model.DistanceUnit
import app.result.Distance
import app.route.InputRoute
import app.session.ConfigHolder
import app.units.kilometers

class DistanceSliderListener(private val onDistanceChange: (Distance) -> Unit) :
    InputRoute.InputListener {
    override fun onInputChanged(number: Number?) {
        // Only Double input is used; other Number types and null are dropped.
        val value = number as? Double ?: return
        onDistanceChange(
            when (ConfigHolder.profile.value.speedUnit) {
                DistanceUnit.km -> kilometers(value)
                // One mile is 1609.344 meters, so 2.0 mi gives Distance(3218.688).
                DistanceUnit.mi -> Distance(value * 1609.344)
            }
        )
    }
}
