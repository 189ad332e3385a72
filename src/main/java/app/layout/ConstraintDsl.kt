package app.layout

import android.view.ViewManager

import ui.views.createAndAddView

// Connects the top of this view to the bottom of the target view
fun ConstraintConnector.below(
    targetViewId: Int
): ConstraintSetBuilder.Constraint.ConstraintPair =
    ConstraintSetBuilder.Constraint.ConstraintPair(
        builder.sideOf(ConstraintSetBuilder.Side.TOP, viewId),
        builder.sideOf(ConstraintSetBuilder.Side.BOTTOM, targetViewId)
    )

// Connects the end of this view to the end of the parent (view id 0)
fun ConstraintConnector.endToParentEnd(): ConstraintSetBuilder.Constraint.ConstraintPair =
    connect(ConstraintSetBuilder.Side.END to ConstraintSetBuilder.Side.END, 0)

/**
 * Both blocks are noinline because they are stored in ConstraintBlockFunction. The UI block runs
 * before the constraints block.
 */
inline fun ViewManager.constraintHost(
    noinline uiBlock: ConstraintLayoutScope.() -> Unit,
    noinline constraintsBlock: ConstraintSetBuilder.() -> Unit
): ConstraintLayoutScope = createAndAddView(
    -1,
    ConstraintHostFactory.instance,
    { it },
    init = ConstraintBlockFunction(uiBlock, constraintsBlock), attach = true)
