/*
 * Describes the layout of a native ad card as a builder lambda applied to a ConstraintSetBuilder.
 * The views form a chain. The ad row is pinned to the parent, the image hangs below it, the
 * headline sits beside the image, and the body sits under the headline. The icon sits under the
 * body, and the call to action sits beside the icon. Each view is anchored to the one before it,
 * so changing one anchor moves everything further down the chain.
 */
package ad.view

import app.layout.ConstraintSetBuilder
import app.layout.ConstraintSetBuilder.Side
import app.layout.ConstraintSetBuilder.Constraint.ConstraintPair
import app.layout.ConstraintSetBuilder.Constraint.SpacedConstraint
import app.layout.below
import app.layout.endToParentEnd
import app.ui2.SpacingValues
import com.norvirio.android.R

internal object AdLayoutConstraints {

    /**
     * AdViewBuilder passes this lambda to uiConstraintLayout, which applies it with the builder as
     * receiver.
     */
    internal val ADS_LAYOUT: ConstraintSetBuilder.() -> Unit = {
        constrain(R.id.uiAd_ad) {
            // The ad row spans the full parent width at the top and is the root anchor for the
            // rest of the chain.
            addConstraints(
                toParent(Side.START to Side.START, 0),
                toParent(Side.TOP to Side.TOP, 0),
                endToParentEnd()
            )
        }

        // Image: aligned to the ad's start, placed below it
        constrain(R.id.uiAd_image) {
            // The plain below constraint is rebuilt with the same anchors plus a 12-unit gap;
            // without this there would be no space under the ad row.
            addConstraints(
                ConstraintPair(set.anchor(Side.START, viewId), set.anchor(Side.START, R.id.uiAd_ad)),
                below(R.id.uiAd_ad).let { SpacedConstraint(it.from, it.to, SpacingValues.spacing12) }
            )
        }

        // Headline: right of the image, top-aligned with it
        constrain(R.id.uiAd_headline) {
            // The headline's start sits 16 units past the image's end, and its end is tied to the
            // parent. This lets it fill the space right of the image.
            addConstraints(
                SpacedConstraint(set.anchor(Side.START, viewId), set.anchor(Side.END, R.id.uiAd_image), SpacingValues.spacing16),
                ConstraintPair(set.anchor(Side.TOP, viewId), set.anchor(Side.TOP, R.id.uiAd_image)),
                endToParentEnd()
            )
        }

        // Body: below the headline
        constrain(R.id.uiAd_body) {
            // Unlike the image and icon, the body has no added gap, so it sits flush under the
            // headline.
            addConstraints(
                ConstraintPair(set.anchor(Side.START, viewId), set.anchor(Side.START, R.id.uiAd_headline)),
                below(R.id.uiAd_headline),
                endToParentEnd()
            )
        }

        // Icon: below the body
        constrain(R.id.uiAd_icon) {
            // A 12-unit gap separates the icon from the body above it.
            addConstraints(
                ConstraintPair(set.anchor(Side.START, viewId), set.anchor(Side.START, R.id.uiAd_body)),
                below(R.id.uiAd_body).let { SpacedConstraint(it.from, it.to, SpacingValues.spacing12) }
            )
        }

        // Call to action: right of the icon, vertically aligned with it
        constrain(R.id.uiAd_callToAction) {
            // Tying both the top and the bottom to the icon centres the call to action vertically
            // on the icon.
            addConstraints(
                SpacedConstraint(set.anchor(Side.START, viewId), set.anchor(Side.END, R.id.uiAd_icon), SpacingValues.spacing12),
                ConstraintPair(set.anchor(Side.TOP, viewId), set.anchor(Side.TOP, R.id.uiAd_icon)),
                ConstraintPair(set.anchor(Side.BOTTOM, viewId), set.anchor(Side.BOTTOM, R.id.uiAd_icon)),
                endToParentEnd()
            )
        }

    }

}
