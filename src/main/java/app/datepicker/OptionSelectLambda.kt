/*
 * A no-argument callable that forwards its fixed feedback action to the listener's
 * onFeedbackAction when invoked.
 */
package app.datepicker

import belnotia.FeedbackScreenContract
import feedback.pages.FeedbackAction

class OptionSelectLambda(
    private val listener: FeedbackScreenContract,
    private val option: FeedbackAction
) : Function0<Unit> {
    override fun invoke() {
        listener.onFeedbackAction(option)
    }
}
