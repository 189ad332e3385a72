/*
 * When applied to a NativeAdView, it pads the view by 16 units on every side. It then builds the
 * ad's child views laid out with ADS_LAYOUT and adds that layout to the host frame. Finally, it
 * gives the layout to the text ad component.
 */
package ad.view

import app.layout.FrameHostView
import app.layout.uiConstraintLayout
import app.ui2.SpacingValues
import ui.views.LayoutParamsIgnore
import nativeads.NativeAdView

internal class AdViewBuilder(
    private val component: TextAdComponent,
    private val layout: FrameHostView
): (NativeAdView) -> Unit {

    override fun invoke(e: NativeAdView) {
        SpacingValues.spacing16.let {
            e.setPadding(it,it,it,it)
        }

        val adLayout = e.uiConstraintLayout(AdChildViews(e), AdLayoutConstraints.ADS_LAYOUT)
        layout.verticalLayout(adLayout, -1, -2, LayoutParamsIgnore)

        // Storing the layout on the component lets the component reach the built views later.
        component. adConstraintLayout= adLayout
    }
}
