// Stand-in for the app's native-ad loader over Google Mobile Ads (play-services-ads is not served):
// no ad is ever loaded, so every load reports a failure.
package ad.view

import android.content.Context
import nativeads.NativeAd

interface AdLoadListener {
    val isActive: Boolean
    fun onAdFailedToLoad()
    fun onAdClicked(nativeAd: NativeAd?)
    fun onAdImpression(nativeAd: NativeAd?)
    fun onAdLoaded(ad: NativeAd)
}

object NativeAdLoader {
    fun load(context: Context, viewModel: AdViewModel2, listener: AdLoadListener) = listener.onAdFailedToLoad()
}
