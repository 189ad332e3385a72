/*
 * On each edit, it first stores the new text in queryState, then passes the same text to the
 * listener's showMessage.
 */
package places.ui

class SearchQueryChanged(
	private val viewModel: PlaceActivityVM, private val receiver: PlaceActivityActions
) : (String) -> Unit {

	override fun invoke(input: String) {
		this.viewModel.queryState.value = input
		this.receiver.showMessage(input)
	}
}
