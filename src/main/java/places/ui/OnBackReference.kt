/*
 * Wraps the listener's onBack call as a no-argument callback for the header's icon button.
 */
package places.ui

class OnBackReference(private val receiver: PlaceActivityActions) : () -> Unit {
	override fun invoke() {
		this.receiver.onBack()
	}
}
