package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components3.PickerValue
import app.ui.rememberScope
import kotlinx.coroutines.flow.StateFlow

/** A form's validated text field, as the register form names its arguments; [errorTag] names the error text. */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    value: StateFlow<FieldState>,
    type: FieldType = FieldType.Text,
    label: String,
    testTag: String? = null,
    errorTag: String? = null,
    focus: FieldFocus? = null,
    onValueChange: (String) -> Unit,
) = TextInputField(modifier = modifier, value = value, type = type, label = label, testTag = testTag, fieldFocus = focus, onValueChange = onValueChange)

/** A read-only field showing [value]'s text and error; a press opens its picker ([onClick]). */
@Composable
fun Picker(value: StateFlow<FieldState>, label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val state = value.rememberScope().value
    Picker(
        modifier = modifier,
        value = object : PickerValue {
            override val hint: String? = null
            override val text: String = state.text
        },
        type = FieldType.Picker,
        label = label,
        supportingText = state.error?.resolve(),
        onClick = onClick,
        onValueChange = {},
    )
}
