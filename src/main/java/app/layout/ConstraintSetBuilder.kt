package app.layout

import androidx.constraintlayout.widget.ConstraintSet

/**
 * A ConstraintSet with a small DSL: `constrain(viewId) { addConstraints(...) }` joins a side of
 * the view to a side of another view (id 0 is the parent).
 */
class ConstraintSetBuilder : ConstraintSet() {

    enum class Side(val value: Int) {
        LEFT(ConstraintSet.LEFT), RIGHT(ConstraintSet.RIGHT), TOP(ConstraintSet.TOP), BOTTOM(ConstraintSet.BOTTOM),
        BASELINE(ConstraintSet.BASELINE), START(ConstraintSet.START), END(ConstraintSet.END)
    }

    /** One side of one view. */
    class Anchor(val side: Side, val viewId: Int)

    /** Joins [from] to [to], [margin] pixels apart. */
    open class Rule(val from: Anchor, val to: Anchor, val margin: Int = 0) {
        class Constraint(from: Anchor, to: Anchor) : Rule(from, to)
    }

    object Constraint {
        class ConstraintPair(from: Anchor, to: Anchor) : Rule(from, to)
        class SpacedConstraint(from: Anchor, to: Anchor, margin: Int) : Rule(from, to, margin)
    }

    fun anchor(side: Side, viewId: Int) = Anchor(side, viewId)

    fun anchorOf(side: Side, viewId: Int) = anchor(side, viewId)

    fun sideOf(side: Side, viewId: Int) = anchor(side, viewId)

    fun constrain(viewId: Int, init: ConstraintConnector.() -> Unit) {
        ConstraintConnector(viewId, this).init()
    }

    fun addConstraints(vararg rules: Rule) {
        rules.forEach { connect(it.from.viewId, it.from.side.value, it.to.viewId, it.to.side.value, it.margin) }
    }

    operator fun plusAssign(rules: Array<Rule>) = addConstraints(*rules)
}
