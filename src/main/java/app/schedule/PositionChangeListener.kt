/*
 * Forwards the hours picker's begin and end values to a callback, each wrapped in Distance2.
 */
package app.schedule

import destinations.HoursPickerDestination
import time.Distance2

class PositionChangeListener(
    private val onChange: (Distance2, Distance2) -> Unit,
) : HoursPickerDestination.HoursPickerListener {
    override fun onHoursPicked(begin: Double, end: Double) =
        onChange(Distance2(begin), Distance2(end))
}
