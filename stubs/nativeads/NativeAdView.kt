// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads is not served): a plain frame that holds the ad's views.
package nativeads

import android.content.Context
import android.widget.FrameLayout

class NativeAdView(context: Context) : FrameLayout(context)
