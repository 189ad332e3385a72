package app.schedule

import app.ui.RatingState

class RegisterFabClickAction(
    private val presenter: SchedulePresenter,
    private val on: q30.e0_2,
    private val state: RatingState,
) : () -> Unit {
    /**
     * Passes the presenter's own fab handler along with the given state.
     */
    override fun invoke() =
        presenter.registerFabClick(
            on,
            state,
            presenter::onFabClick,
        )
}
