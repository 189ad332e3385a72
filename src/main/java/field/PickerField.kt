package field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalColorScheme
import app.ui.field.FieldState
import kotlinx.coroutines.flow.StateFlow

/** A field whose value is chosen in a picker: its title over the current value; a tap opens the picker. */
@Composable
fun PickerField(modifier: Modifier = Modifier, field: StateFlow<FieldState>, title: String, onClick: () -> Unit) {
    val state by field.collectAsState()
    Column(modifier.clickable(onClick = onClick)) {
        Text(title, color = LocalColorScheme.current.text.secondary)
        Text(state.text, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), color = LocalColorScheme.current.text.primary)
        Divider()
    }
}

/** A text field with its title, a placeholder while empty, and at most [maxLength] characters. */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    maxLength: input.MaxLength? = null,
    field: StateFlow<FieldState>,
    title: String,
    placeholder: String? = null,
    focus: app.ui.field.FieldFocus? = null,
    multiline: Boolean = false,
    onValueChange: (String) -> Unit,
) = app.ui.field.TextInputField(
    modifier = modifier.fillMaxWidth(),
    value = field,
    type = if (multiline) app.ui.field.FieldType.Multiline else app.ui.field.FieldType.Text,
    label = title,
    fieldFocus = focus,
    placeholder = placeholder,
) { text -> onValueChange(maxLength?.let { text.take(it.value) } ?: text) }
