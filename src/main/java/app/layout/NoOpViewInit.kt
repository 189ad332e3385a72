/*
 * Init callback for TextInputEditText that does nothing, for builders that need no setup.
 */
package app.layout

import com.google.android.material.textfield.TextInputEditText as CustomView

internal object NoOpViewInit : (CustomView) -> Unit {
    override fun invoke(view: CustomView) {

    }
}
