/*
 * Embeds a Material text input layout in Compose through a remembered view inside a 10 dp host. It
 * forwards every text change and every keyboard editor action to the callbacks. The layout is made
 * invisible and is asked for focus.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import com.google.android.material.textfield.TextInputLayout
import app.layout.TextInputLayoutFactory
import android.view.ViewGroup
import ui.views.ContextViewManager as ViewContext
import ui.views.createViewWithConstructor as view
import androidx.core.widget.addTextChangedListener

@Composable
fun TextInputField(
    height: Int,
    onTextChange: (TextInputLayout, String) -> Unit,
    onSave: () -> Unit
) {
    RememberedView(
        {
            // Width -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the field spans its parent's
            // width, while height is taken in pixels.
            val layout = ViewContext(this, this).view(
                -1,
                R.attr.field,
                TextInputLayoutFactory,
                { it.layoutParams = ViewGroup.LayoutParams(-1, height) }
            )
            layout.editText?.run {
                // Null text from the watcher is passed on as an empty string, together with the
                // layout it came from.
                val watcher = addTextChangedListener(onTextChanged = { text, _, _, _ ->
                    onTextChange(layout, text?.toString() ?: "")
                })
                removeTextChangedListener(watcher)
                addTextChangedListener(watcher)
            }
            layout.editText?.setOnEditorActionListener { _, _, _ ->
                onSave()
                // Returning true marks every editor action as handled once onSave has run.
                true
            }
            // Stays invisible while still taking focus
            if (layout.visibility != View.INVISIBLE) layout.visibility = View.INVISIBLE
            layout.requestFocus()
            layout
        },
        Modifier.size(10.dp)
    )
}
