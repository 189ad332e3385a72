/*
 * Formats a Distance2 as metres, kilometres or miles, then joins the number and the unit, when
 * withUnit is true, with one space into a SpannedString.
 */
package pointerinput

import android.text.SpannedString
import app.result.Distance2
import app.result.DistanceUnit
import textutil.joinToSpannedString

/**
 * Plain Int equality; PointerHoverIconNode uses it to compare event type codes.
 */
fun equalInts(first: Int, second: Int): Boolean {
    return first == second
}

fun formatDistance(distance: Distance2, withDecimal: Boolean = false, withUnit: Boolean = true, distanceUnit: DistanceUnit): SpannedString {
    val meters = distance.meters
    val distanceValue =
        when (distanceUnit) {
            DistanceUnit.Meter ->
                if (meters > 1000.0) {
                    // "%.1f" uses the default locale, so the decimal separator can be a comma.
                    if (withDecimal) "%.1f".format(distance.kilometers()) else distance.kilometers().toInt().toString()
                } else {
                    meters.toInt().toString()
                        }

            DistanceUnit.Mile ->
                if (withDecimal) "%.1f".format(meters / 1609.344) else ((meters / 1609.344).toInt()).toString()
        }
    val distanceUnitString =
        if (!withDecimal) {
            distanceValue.removeSuffix(",0").removeSuffix(".0")
        } else {
            distanceValue
        }
    val unit = when (distanceUnit) {
        DistanceUnit.Meter ->
            if (meters > 1000.0) {
                distanceUnit.unitName()
            } else {
                "m"
            }

        DistanceUnit.Mile -> distanceUnit.unitName()
    }
    return joinToSpannedString(
        if (withUnit) listOf(distanceUnitString, unit) else listOf(distanceUnitString),
        " ",
    )
}
