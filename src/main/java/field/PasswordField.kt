package field

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.drawing.mapState
import app.ui.components3.PasswordFieldState
import app.ui.field.FieldFocus
import app.ui.field.FieldState
import app.ui.field.FieldType
import app.ui.field.TextInputField
import app.ui.field.Validator
import kotlinx.coroutines.flow.StateFlow

/** A field's place in its form's focus chain. */
typealias FieldFocusState = FieldFocus

/**
 * A form field of [type] (a password field hides its text) showing [state]'s text; its rules' error
 * shows once the form asks for errors (the state's loading flag).
 */
@Composable
fun PasswordField(
    modifier: Modifier = Modifier,
    state: StateFlow<PasswordFieldState>,
    type: FieldType,
    label: String,
    onValueChange: (String) -> Unit,
    fieldState: FieldFocusState,
) {
    val scope = rememberCoroutineScope()
    val shown = remember(state) {
        state.mapState(scope) {
            val error = (it.field as? Validator)?.validate(it.currentText)
            FieldState(it.currentText, error.takeIf { _ -> it.isLoading }, error == null)
        }
    }
    TextInputField(modifier = modifier, value = shown, type = type, label = label, fieldFocus = fieldState, onValueChange = onValueChange)
}
