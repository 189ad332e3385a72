/*
 * Click action that calls reset on the feedback screen contract.
 */
package app.datepicker

import belnotia.FeedbackScreenContract

class SkipStepAction(
    private val viewModel: FeedbackScreenContract
) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
    }
}
