/*
 * Callable click action passing its stored index to editor.removeSlot.
 */
package app.schedule

class TimeSlotClickAction(
    private val editor: SchedulePresenter,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        editor.removeSlot(index)
    }
}
