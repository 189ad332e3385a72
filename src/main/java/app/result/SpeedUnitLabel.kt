package app.result

/** The speed unit's short label. */
fun SpeedUnit.unitLabel() = when (this) {
    SpeedUnit.Kilometers -> "km/h"
    SpeedUnit.Mile -> "mph"
}
