package pointerinput

import app.result.Distance2
import app.result.DistanceUnit

/** The distance in kilometres. */
internal fun Distance2.kilometers(): Double = inKilometers

/** The short name of the unit a long distance is told in: kilometres or miles. */
internal fun DistanceUnit.unitName(): String = when (this) {
    DistanceUnit.Meter -> "km"
    DistanceUnit.Mile -> "mi"
}
