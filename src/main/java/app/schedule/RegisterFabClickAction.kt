/*
 * Calls presenter.registerFabClick with the stored scope and rating state, passing the presenter's
 * own onFabClick as the handler.
 */
package app.schedule

import app.ui.RatingState

class RegisterFabClickAction(
    private val presenter: SchedulePresenter,
    private val on: kotlinx.coroutines.CoroutineScope,
    private val state: RatingState,
) : () -> Unit {
    override fun invoke() =
        presenter.registerFabClick(
            on,
            state,
            presenter::onFabClick,
        )
}
