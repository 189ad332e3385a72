/*
 * Callbacks an ad view sends its host on load, close, click and failure.
 */
package ad.view

interface AdUiListener {

    fun onAdLoaded()

    fun onAdClosed()

    fun onAdClicked()

    fun onAdFailed()
}
