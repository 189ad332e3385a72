// Stand-in for Google Mobile Ads' native ad (com.google.android.gms.ads.nativead.NativeAd; play-services-ads
// is not served). Ads are not rebuilt: no ad is ever loaded, so nothing makes one.
package nativeads

abstract class NativeAd
