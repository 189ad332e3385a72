/*
 * Loads a native ad for a view model and forwards the loader's callbacks to a UI listener. A
 * failed load hides this component's view and reports a close. A successful load calls the
 * subclass's renderAd first, so the view is filled before the listener hears onAdLoaded.
 */
package ad.view

import app.drawing.hide
import ui.views.UiComponent
import nativeads.NativeAd

internal abstract class AdBinder : UiComponent() {

    abstract fun renderAd(nativeAd: NativeAd)

    fun bind(activeCheck: ()->Boolean,viewModel: AdViewModel2, listener: AdUiListener){
        val c=view.context
        NativeAdLoader.load(c, viewModel, object : AdLoadListener {

            override fun onAdFailedToLoad() {
                view.hide()
                listener.onAdClosed()
            }

            override fun onAdClicked(nativeAd: NativeAd?) {
                listener.onAdClicked()
            }

            override fun onAdImpression(nativeAd: NativeAd?) {
                listener.onAdClicked()
            }

            override fun onAdLoaded(ad: NativeAd) {
                renderAd(ad)
                listener.onAdLoaded()
            }
            // The check is run again on each read, so the loader always sees the host's current
            // state.
            override val isActive: Boolean
                get() = activeCheck()
        })
    }
}
