/*
 * Adapts a two-argument text callback into a one-argument function by binding one fixed
 * TextInputLayout to every call.
 */
package app.ui

import com.google.android.material.textfield.TextInputLayout

class LayoutTextListener(val onTextChanged: (TextInputLayout, text: String) -> Unit, val layout: TextInputLayout) : (String) -> Unit {
    override fun invoke(text: String) {
        onTextChanged(layout, text)
    }
}
