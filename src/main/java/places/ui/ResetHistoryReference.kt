/*
 * Wraps the listener's resetHistory call as a no-argument callback; the delete-history button uses
 * it as its click.
 */
package places.ui

class ResetHistoryReference(private val receiver: PlaceActivityActions) : () -> Unit {

	override fun invoke() {
		receiver.resetHistory()
	}
}
