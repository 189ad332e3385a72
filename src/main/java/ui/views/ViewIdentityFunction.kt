/*
 * Returns the given view unchanged. It serves as the view mapper when the factory itself produces
 * a View.
 */
package ui.views

import android.view.View

internal object ViewIdentityFunction : (View) -> View {
    override fun invoke(view: View): View = view
}
