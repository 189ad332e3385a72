package app.layout

import app.layout.ConstraintSetBuilder.Rule.Constraint
import app.layout.ConstraintSetBuilder.Side

class ConstraintConnector @PublishedApi internal constructor(
    val viewId: Int,
    private val constraintSetBuilder: ConstraintSetBuilder
) {
    val set: ConstraintSetBuilder get() = constraintSetBuilder
    val builder: ConstraintSetBuilder get() = constraintSetBuilder

    /**
     * The left side belongs to the connector's own view and the right side to the view whose id is
     * the argument.
     */
    infix operator fun Pair<Side, Side>.invoke(
        targetViewId: Int
    ): Constraint {
        return Constraint(
            constraintSetBuilder.anchorOf(first, this@ConstraintConnector.viewId),
            constraintSetBuilder.anchorOf(second, targetViewId)
        )
    }

    /** Joins a side of this view to a side of the parent, [margin] pixels apart. */
    fun toParent(sides: Pair<Side, Side>, margin: Int) = ConstraintSetBuilder.Constraint.SpacedConstraint(
        set.anchor(sides.first, viewId), set.anchor(sides.second, 0), margin)

    /** Joins a side of this view to a side of the view [targetViewId]. */
    fun connect(sides: Pair<Side, Side>, targetViewId: Int) = ConstraintSetBuilder.Constraint.ConstraintPair(
        set.anchor(sides.first, viewId), set.anchor(sides.second, targetViewId))
}
