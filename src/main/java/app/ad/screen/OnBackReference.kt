/*
 * Adapts the listener's onBack to a no-argument function for click handlers.
 */
package app.ad.screen

class OnBackReference(private val receiver: AdListener) : Function0<Unit> {
    override fun invoke() {
        receiver.onBack()
    }
}
