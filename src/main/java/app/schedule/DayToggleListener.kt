/*
 * Boolean callback that passes its argument to the presenter's setSlotActive for one fixed day
 * index.
 */
package app.schedule

/* ---------------- Slot actions ---------------- */

class DayToggleListener(
    private val viewModel: SchedulePresenter,
    private val dayIndex: Int
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.setSlotActive(dayIndex, it)
    }
}
