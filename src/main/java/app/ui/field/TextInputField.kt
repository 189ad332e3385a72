/*
 * Draws a form's outlined text field from a FieldState flow: the text and the error come from the
 * collected state, while each keystroke only goes to onValueChange, so the caller must update the
 * flow for the text to change. FieldType picks the keyboard, the masking and single or multiple
 * lines, and FieldFocus links the field into a focus chain.
 */
package app.ui.field

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.semantics.testTag as tagged
import app.ui.rememberScope
import kotlinx.coroutines.flow.StateFlow

/** A one-line text field showing [value]'s text and error; the keyboard's action moves to the next field. */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    value: StateFlow<FieldState>,
    type: FieldType = FieldType.Text,
    label: String,
    testTag: String? = null,
    fieldFocus: FieldFocus? = null,
    placeholder: String? = null,
    onValueChange: (String) -> Unit,
) {
    val state = rememberScope(value).value
    // Without a FieldFocus the caller's modifier is used unchanged; with one, the field registers
    // its requester so that the previous field's Next action can focus it.
    val focused = fieldFocus?.let { modifier.focusRequester(it.focusRequester) } ?: modifier
    // The keyboard action is Next only when a next requester exists, otherwise Done; onNext
    // requests focus on that next field.
    OutlinedTextField(
        value = state.text,
        onValueChange = onValueChange,
        modifier = focused.tagged(testTag),
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        isError = state.error != null,
        singleLine = type != FieldType.Multiline,
        visualTransformation = if (type == FieldType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            keyboardType = when (type) {
                FieldType.Email -> KeyboardType.Email
                FieldType.Password -> KeyboardType.Password
                FieldType.Number -> KeyboardType.Number
                else -> KeyboardType.Text
            },
            imeAction = if (fieldFocus?.nextFocusRequester != null) ImeAction.Next else ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onNext = { fieldFocus?.nextFocusRequester?.requestFocus() }),
    )
    // The error is also written as plain text under the field, since isError only switches the
    // field to its error colours.
    state.error?.let { Text(it.resolve()) }
}
