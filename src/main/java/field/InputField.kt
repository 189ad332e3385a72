/*
 * Draws an outlined text field bound to a FieldState flow, sized to a fixed height.
 */
package field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.field.FieldType
import components.FieldState
import kotlinx.coroutines.flow.StateFlow

/** A text field showing [state]'s text; [height] is in dp, and a multiline field wraps its text. */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    height: Float,
    state: StateFlow<FieldState>,
    type: FieldType = FieldType.Text,
    placeholder: String? = null,
    multiline: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    // Recomposes on each new state and shows its text. The field type matters only for Picker,
    // which makes the field read-only. A height of 120f gives 120.dp at full width.
    OutlinedTextField(
        value = state.collectAsState().value.text,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().height(height.dp),
        placeholder = placeholder?.let { { Text(it) } },
        singleLine = !multiline,
        readOnly = type == FieldType.Picker,
    )
}
