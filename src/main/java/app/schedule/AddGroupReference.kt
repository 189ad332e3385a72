/*
 * When invoked, calls clearSchedules on the SchedulePresenter it was built with.
 */
package app.schedule

class AddGroupReference(private val viewModel: SchedulePresenter) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearSchedules()
    }
}
