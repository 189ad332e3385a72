/*
 * Constraint block that matches an element's vertical extent to primaryRef and places it
 * horizontally in the gap between primaryRef's end and secondaryRef's start.
 */
package app.schedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainFourAnchors(
    val primaryRef: ConstrainedLayoutReference,
    val secondaryRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(left: ConstrainScope) {
        left.top.linkTo(primaryRef.top)
        left.bottom.linkTo(primaryRef.bottom)
        left.start.linkTo(primaryRef.end)
        left.end.linkTo(secondaryRef.start)
    }
}
