/*
 * Pins a view to the parent's start, top and end edges, then sets that view's dimension ratio from
 * the given aspect ratio. It is a function object over a ConstraintConnector, so it can be passed
 * wherever a per-view constraint block is expected.
 */
package ad.view

import app.layout.ConstraintConnector
import app.layout.ConstraintSetBuilder
import app.layout.ConstraintSetBuilder.Side
import app.layout.endToParentEnd

internal class AdAspectRatioConstraints(
    private val layout: ConstraintSetBuilder,
    private val aspectRatio: AspectRatio
) : (ConstraintConnector) -> Unit {
    override operator fun invoke(c: ConstraintConnector) {
        layout.addConstraints(
            c.toParent(Side.START to Side.START, 0),
            c.endToParentEnd(),
            c.toParent(Side.TOP to Side.TOP, 0)
        )
        // For example, 1.5 gives "1.5:1", while 0.5 gives "0.5:1" and 1.0 gives "1.0:1".
        val ratio = if (aspectRatio.value > 1f) {
            "${aspectRatio.value}:1"
        } else {
            "${aspectRatio.value}:1"
        }
        // The ratio is written straight into the constraint entry for this connector's view, so it
        // sits beside the edge constraints added above.
        c.set.getConstraint(c.viewId).layout.dimensionRatio = ratio
    }
}
