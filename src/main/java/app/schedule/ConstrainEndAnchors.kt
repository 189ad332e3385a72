/*
 * Constraint block that places an element directly under ref and gives it ref's horizontal bounds,
 * centering it beneath ref when narrower.
 */
package app.schedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainEndAnchors(
    val ref: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(left: ConstrainScope) {
        left.top.linkTo(ref.bottom)
        left.start.linkTo(ref.start)
        left.end.linkTo(ref.end)
    }
}
