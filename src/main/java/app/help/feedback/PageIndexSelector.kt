/*
 * Int callback that passes the given index to presenter.selectPage.
 */
package app.help.feedback

class PageIndexSelector(
    private val presenter: FeedbackPresenter,
) : (Int) -> Unit {
    override fun invoke(intValue: Int) {
        presenter.selectPage(intValue)
    }
}
