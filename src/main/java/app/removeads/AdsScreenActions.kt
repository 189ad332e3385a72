/*
 * Adapts ad callbacks to the screen listener: closing an ad opens the purchase screen, while load,
 * click and failure do nothing.
 */
package app.removeads

import ad.view.AdUiListener

class AdsScreenActions(
    private val viewModel: AdsScreenListener
) : AdUiListener {
    override fun onAdLoaded() {

    }

    override fun onAdClosed() {
        viewModel.openPurchaseScreen()
    }

    override fun onAdClicked() {

    }

    override fun onAdFailed() {

    }
}
