/*
 * Fills a ConstraintLayoutScope with a native ad's views: a text label, a media view, a headline,
 * a body, an icon and a call-to-action. Each view is created under its resource id and text style
 * attribute, then sized. Every view except the label is handed to nativeAdView, so the ad object
 * knows which view shows which asset.
 */
package ad.view

import ads.MediaView
import ads.NativeAdView
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.core2.ResourceAccess
import app.layout.AppCompatImageViewFactory
import app.layout.ConstraintLayoutScope
import app.layout.ConstraintViewFactory
import app.layout.NoOpImageViewInit
import app.layout.constraintView
import com.norvirio.android.R
import ui.views.LayoutParamsIgnore
import ui.views.createViewWithConstructor
import ui.views.createViewWithFactory

internal class NativeAdViewBuilder(
    private val nativeAdView: NativeAdView
) : (ConstraintLayoutScope) -> Unit {
    override fun invoke(
        layout: ConstraintLayoutScope
    ) {
        with(layout) {
            // The label is only created and sized; it is never registered with nativeAdView.
            createViewWithConstructor(
                R.id.uiAd_ad,
                R.attr.textBodyWhite,
                ConstraintViewFactory,
                AdLabelConfigurer
            ).defaultSize(WRAP_CONTENT, WRAP_CONTENT, LayoutParamsIgnore)

            val media = createViewWithFactory(
                R.id.uiAd_image,
                ::MediaView,
                EmptyMediaListener
            )
            // The media width is 50 dp, converted through ResourceAccess.dp with the layout, and
            // its height is 0.
            media.defaultSize(ResourceAccess.dp(layout, 50), 0, LayoutParamsIgnore)
            nativeAdView.setMediaView(media)

            val headline = constraintView(
                R.id.uiAd_headline,
                R.attr.textBodyBoldGreyL
            )
            // The headline, body and call-to-action all use width 0 and wrap their height.
            headline.defaultSize(0, WRAP_CONTENT, LayoutParamsIgnore)
            nativeAdView.setHeadlineView(headline)

            val body = constraintView(
                R.id.uiAd_body,
                R.attr.textBodySmallGreyM
            )
            body.defaultSize(0, WRAP_CONTENT, LayoutParamsIgnore)
            nativeAdView.setBodyView(body)

            // The icon passes 0 where the text views pass a style attribute, and it uses a no-op
            // init.
            val icon = createViewWithConstructor(
                R.id.uiAd_icon,
                0,
                AppCompatImageViewFactory,
                NoOpImageViewInit
            )
            // The icon is a 20 dp square.
            icon.defaultSize(
                ResourceAccess.dp(layout, 20),
                ResourceAccess.dp(layout, 20),
                LayoutParamsIgnore
            )
            nativeAdView.setIconView(icon)

            val callToAction = constraintView(
                R.id.uiAd_callToAction,
                R.attr.textBodySemiBoldSmallLightBlue600
            )
            callToAction.defaultSize(0, WRAP_CONTENT, LayoutParamsIgnore)
            nativeAdView.setCallToActionView(callToAction)
        }
    }
}
