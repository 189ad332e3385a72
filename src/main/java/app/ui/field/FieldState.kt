package app.ui.field

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.drawing.combineTwoStateFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import text.Text

/** A text field's value; [error] is what its validator found, shown only while errors are shown. */
data class FieldState(val text: String, val error: Text? = null, val valid: Boolean = error == null) {
    val supportingText: Text? get() = error

    fun isValid() = valid
}

/** Validates each text of this flow; the error is shown only while [showErrors] is true. */
fun StateFlow<String>.validateText(scope: CoroutineScope, showErrors: StateFlow<Boolean>, validator: Validator): StateFlow<FieldState> =
    combineTwoStateFlows(scope, this, showErrors) { text, show ->
        val error = validator.validate(text)
        FieldState(text, error.takeIf { show }, error == null)
    }

/** Focus of a field: [next] takes the focus on the keyboard's next action; [scrollState] scrolls it into view. */
class FieldFocus(val focusRequester: FocusRequester, val next: FocusRequester?, val scrollState: ScrollState?)

@Composable
fun rememberFieldFocus(next: FocusRequester? = null, scrollState: ScrollState? = null): FieldFocus =
    remember(next, scrollState) { FieldFocus(FocusRequester(), next, scrollState) }
