/*
 * Callback that asks the presenter to add a slot for one fixed day index.
 */
package app.schedule

class DayClickAction(
    private val viewModel: SchedulePresenter,
    private val dayIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        viewModel.addSlot(dayIndex)
    }
}
