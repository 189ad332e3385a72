/*
 * Click handler that forwards to the presenter's onBack callback.
 */
package app.help.feedback

class OnBackAction(
    private val presenter: FeedbackPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.onBack()
    }
}
