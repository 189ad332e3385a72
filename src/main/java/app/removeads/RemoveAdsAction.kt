/*
 * Function object that calls the listener's removeAds on each invocation.
 */
package app.removeads

class RemoveAdsAction(
    private val receiver: AdsScreenListener
) : () -> Unit {

    override fun invoke() {
        receiver.removeAds()
    }
}
