/*
 * Forwards each picked index to the listener's updateOpenHours.
 */
package app.openhours

class OpenHoursRef(private val listener: ScheduleListener): (Int) -> Unit {
    override fun invoke(index: Int) {
        listener.updateOpenHours(index)
    }
}
