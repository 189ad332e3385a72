/*
 * Constraint block that aligns an element vertically with ref and fits it into the space from
 * ref's end to the parent's end.
 */
package app.schedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainFiveAnchors(
    val ref: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(left: ConstrainScope) {
        left.top.linkTo(ref.top)
        left.bottom.linkTo(ref.bottom)
        left.start.linkTo(ref.end)
        left.end.linkTo(left.parent.end)
    }
}
