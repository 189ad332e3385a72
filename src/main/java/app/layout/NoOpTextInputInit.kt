/*
 * Init callback for TextInputLayout that does nothing, for builders that need no setup.
 */
package app.layout

import com.google.android.material.textfield.TextInputLayout

internal object NoOpTextInputInit : (TextInputLayout) -> Unit {
    override fun invoke(view: TextInputLayout) {

    }
}
