/*
 * Forwards each picked index to the listener's updateCloseHours.
 */
package app.openhours

class CloseHoursRef(private val listener: ScheduleListener): (Int) -> Unit {
    override fun invoke(index: Int) {
        listener.updateCloseHours(index)
    }
}
