/*
 * Adds a TextInputEditText to the layout through createViewWithConstructor with the stored width
 * and height, then runs the caller's init.
 */
package app.layout

import com.google.android.material.textfield.TextInputLayout
import ui.views.createViewWithConstructor

internal class TextInputLayoutInit(
    internal val width: Int,
    internal val height: Int,
    internal val init: (TextInputLayout) -> Unit
) : (TextInputLayout) -> Unit {

    override fun invoke(layout: TextInputLayout) {
        layout.createViewWithConstructor(width, height, CustomViewFactory, NoOpViewInit)
        // init runs after the edit text is created, so it can already reach it.
        init(layout)
    }
}
