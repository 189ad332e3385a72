package app.ui.field

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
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

/**
 * Focus of a field: [nextFocusRequester] takes the focus on the keyboard's next action; [scrollState] scrolls
 * the field into view, [padding] below it.
 */
class FieldFocus(val focusRequester: FocusRequester, val nextFocusRequester: FocusRequester? = null, val scrollState: ScrollState? = null, val padding: Dp = 0.dp) {
    /** The requester, under the name the register form chains its fields by. */
    val requester: FocusRequester get() = focusRequester
}

@Composable
fun rememberFieldFocus(next: FocusRequester? = null, scrollState: ScrollState? = null, padding: Dp = 0.dp): FieldFocus =
    remember(next, scrollState, padding) { FieldFocus(FocusRequester(), next, scrollState, padding) }

/** Validates the text that [toText] makes of each value of this flow, like [validateText]. */
fun <T> StateFlow<T>.validate(scope: CoroutineScope, showErrors: StateFlow<Boolean>, validator: Validator, toText: (T) -> String): StateFlow<FieldState> =
    combineTwoStateFlows(scope, this, showErrors) { value, show ->
        val text = toText(value)
        val error = validator.validate(text)
        FieldState(text, error.takeIf { show }, error == null)
    }
