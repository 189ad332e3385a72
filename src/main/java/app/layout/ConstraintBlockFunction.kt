/*
 * Runs the UI block first and the constraints block second, so the constraints can refer to views
 * that were just added.
 */
package app.layout

class ConstraintBlockFunction(
    val uiBlock: (ConstraintLayoutScope) -> Unit,
    val constraintsBlock: (ConstraintSetBuilder) -> Unit
): (ConstraintLayoutScope) -> Unit {
    override fun invoke(host: ConstraintLayoutScope) {
        host.apply(uiBlock)
        host.configure(constraintsBlock)
    }
}
