package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

/** A search's text field: [TextInputField] under the names the place search hands its arguments by. */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    value: StateFlow<FieldState>,
    fieldType: FieldType = FieldType.Text,
    label: String,
    tag: String? = null,
    focus: FieldFocus? = null,
    onValueChange: (String) -> Unit,
) = TextInputField(modifier, value, fieldType, label, tag, focus, null, onValueChange)
