package app.layout

import app.layout.ConstraintSetBuilder.Rule.Constraint
import app.layout.ConstraintSetBuilder.Side

class ConstraintConnector @PublishedApi internal constructor(
    private val margin: Int,
    private val constraintSetBuilder: ConstraintSetBuilder
) {
    /**
     * The left side uses the connector's own margin and the right side uses the argument, so the
     * two anchors can have different margins.
     */
    infix operator fun Pair<Side, Side>.invoke(
        margin: Int
    ): Constraint {
        return Constraint(
            constraintSetBuilder.anchorOf(first, this@ConstraintConnector.margin),
            constraintSetBuilder.anchorOf(second, margin)
        )
    }
}
