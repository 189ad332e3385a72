/*
 * Adapts the listener's closeAd to a no-argument function for click handlers.
 */
package app.ad.screen

class CloseAdReference(private val receiver: AdListener) : Function0<Unit> {
    override fun invoke() {
        receiver.closeAd()
    }
}
