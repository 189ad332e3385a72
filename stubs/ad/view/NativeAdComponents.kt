// Stand-in for the app's native-ad views over Google Mobile Ads (play-services-ads is not served): the
// components are an empty frame; no ad loads (NativeAdLoader reports a failure), so they hide and render nothing.
package ad.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import nativeads.NativeAd
import ui.views.ContextViewManager

internal open class NativeAdComponent : AdBinder() {
    override val ui: (ContextViewManager<Context>) -> View get() = { FrameLayout(it.context) }
    override fun renderAd(nativeAd: NativeAd) {}
    fun bind(ad: AdViewModel2, listener: AdUiListener, stopped: Boolean) = bind({ !stopped }, ad, listener)
}

internal class TextAdComponent(context: Context) : NativeAdComponent()

internal object NativeAdComponentFactory : (Context) -> NativeAdComponent {
    override fun invoke(context: Context) = NativeAdComponent()
}
