/*
 * Creates an AppCompatTextView through createViewWithConstructor, forwarding width and height as
 * its first two arguments and using a no-op init.
 */
package app.layout

import android.view.ViewManager
import androidx.appcompat.widget.AppCompatTextView as ConstraintView
import ui.views.createViewWithConstructor

fun ViewManager.constraintView(
    width: Int,
    height: Int,
): ConstraintView {
    return createViewWithConstructor(
        width,
        height,
        ConstraintViewFactory,
        NoOpConstraintViewInit,
    )
}
