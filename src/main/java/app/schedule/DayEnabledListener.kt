/*
 * Boolean callback that passes its argument to setSlotVisible for one fixed day index.
 */
package app.schedule

class DayEnabledListener(
    private val viewModel: SchedulePresenter,
    private val dayIndex: Int
) : Function1<Boolean, Unit> {
    override fun invoke(bool: Boolean) {
        viewModel.setSlotVisible(dayIndex, bool)
    }
}
