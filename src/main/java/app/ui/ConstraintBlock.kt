/*
 * Wraps one constraint rule in a callable object that places an element below a given anchor and
 * pins it to the parent's sides and bottom.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintBlock(val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            with(scope) {
                top.linkTo(anchor.bottom)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }
        }
    }
