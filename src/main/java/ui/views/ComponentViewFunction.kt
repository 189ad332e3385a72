/*
 * A function object that maps a UiComponent to its stored view. Reading it before that lateinit
 * view is set throws.
 */
package ui.views

import android.view.View

internal object ComponentViewFunction : (UiComponent) -> View {
    override fun invoke(external: UiComponent): View = external.view
}
