/*
 * Click handler that also forwards to the presenter's onBack callback.
 */
package app.help.feedback

class OnBackFallbackAction(
    private val presenter: FeedbackPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.onBack()
    }
}
