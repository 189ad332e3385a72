/*
 * Builds a ConstraintSet that creates references for the ids image, icon and text. It constrains
 * image against text, icon with ConstrainMarginLambda, and text against image.
 */
package app.ui

import androidx.constraintlayout.compose.ConstraintSetScope

object ImageTextConstraints: (ConstraintSetScope) -> Unit {
    override fun invoke(set: ConstraintSetScope) {
        val limit = set.createRefFor("image")
        val limit2 = set.createRefFor("icon")
        val limit3 = set.createRefFor("text")
        set.constrain(limit, AnchorConstraint(limit3))
        set.constrain(limit2, ConstrainMarginLambda)
        set.constrain(limit3, ConstraintBlock(limit))
    }
}
