/*
 * Forwards each ad callback to the wrapped AdsScreenListener. Only for load and close does it also
 * record the outcome in shared Compose state, which the identifier section reads to size or hide
 * the ad.
 */
package app.connector.identifier

import ad.view.AdUiListener
import ad.view.LoadState
import app.removeads.AdsScreenListener
import androidx.compose.runtime.MutableState

class IdentifierResultListener(
    private val delegate: AdsScreenListener,
    private val adState: MutableState<LoadState>,
) : AdUiListener {
    override fun onAdLoaded() {
        delegate.onAdLoaded()
        // Success keeps the ad view at its natural height in the section.
        adState.value = LoadState.Success
    }

    override fun onAdClosed() {
        delegate.onAdClosed()
        // Error makes the section drop both the divider and the ad view.
        adState.value = LoadState.Error
    }

    override fun onAdClicked() {
        delegate.onAdClicked()
    }

    override fun onAdFailed() {
        delegate.onAdFailed()
    }
}
