/*
 * Constraint block that spans its parent's full height and runs from the parent's start edge to
 * the start of the given anchor.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AnchorConstraint(val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        val parent = constraint.parent
        constraint.start.linkTo(parent.start)
        constraint.top.linkTo(parent.top)
        constraint.bottom.linkTo(parent.bottom)
        constraint.end.linkTo(anchor.start)
    }
}
