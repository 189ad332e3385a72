/*
 * Returns the given view unchanged. It serves as the view mapper for views built by a constructor
 * in createViewWithConstructor.
 */
package ui.views

import android.view.View

internal object ViewPassThroughFunction : (View) -> View {
    override fun invoke(view: View): View = view
}
