// Stand-in for Google Mobile Ads' native ad (com.google.android.gms.ads.nativead.NativeAd; play-services-ads
// is not served). No ad is ever loaded, so nothing makes one.
package nativeads

abstract class NativeAd {
    /** The ad's image or video; its aspect ratio sizes the ad dialog. */
    abstract val mediaContent: MediaContent?
}

/** Stand-in for com.google.android.gms.ads.MediaContent. */
abstract class MediaContent {
    abstract val aspectRatio: Float
}
