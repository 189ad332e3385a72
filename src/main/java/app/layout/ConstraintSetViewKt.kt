/*
 * Creates a ConstraintLayout with View.NO_ID through createViewWithFactory on this ViewManager,
 * and passes init along to configure it.
 */
package app.layout

import android.view.View
import android.view.ViewManager
import androidx.constraintlayout.widget.ConstraintLayout as ConstraintSetView
import ui.views.createViewWithFactory

fun ViewManager.constraintSetView(
    init: (ConstraintSetView) -> Unit
): ConstraintSetView {
    return createViewWithFactory(
        View.NO_ID,
        ConstraintSetViewFactory,
        init
    )
}
