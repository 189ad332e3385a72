/*
 * Draws a labelled outlined text field whose look and keyboard follow the FieldType.
 */
package field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.components3.PasswordFieldState
import app.ui.field.FieldType
import kotlinx.coroutines.flow.StateFlow

/** A text field under [caption] showing [data]'s text; it is disabled while the state is loading. */
@Composable
fun TextFieldContent(
    modifier: Modifier = Modifier,
    caption: String,
    data: StateFlow<PasswordFieldState>,
    fieldType: FieldType = FieldType.Text,
    onInputChanged: (String) -> Unit,
    containerTestTag: String = "",
) {
    // Reading the collected state makes each new text or loading flag redraw the field.
    val state = data.collectAsState().value
    // Every type but Multiline is single-line, Picker is read-only, and only Password masks its
    // text; the test tag sits on the field itself.
    OutlinedTextField(
        value = state.text,
        onValueChange = onInputChanged,
        modifier = modifier.fillMaxWidth().testTag(containerTestTag),
        enabled = !state.isLoading,
        label = { Text(caption) },
        singleLine = fieldType != FieldType.Multiline,
        readOnly = fieldType == FieldType.Picker,
        visualTransformation = if (fieldType == FieldType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = when (fieldType) {
            // Email, Number and Password get their matching keyboards; every other type, Multiline
            // and Picker included, gets the plain text keyboard.
            FieldType.Email -> KeyboardType.Email
            FieldType.Number -> KeyboardType.Number
            FieldType.Password -> KeyboardType.Password
            else -> KeyboardType.Text
        }),
    )
}
