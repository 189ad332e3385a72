/*
 * Shows a one-line outlined text field whose text comes from a FieldState flow. Edits are not
 * written back here but only handed to onValueChange, so the field shows a change only once the
 * caller updates the flow.
 */
package app.ui.field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components3.FieldState
import kotlinx.coroutines.flow.StateFlow

/** A one-line search field showing the text of [itemList]; each edit goes to [onValueChange]. */
@Composable
fun AutocompleteField(
    modifier: Modifier = Modifier,
    itemList: StateFlow<FieldState>,
    placeholder: String,
    onValueChange: (String) -> Unit,
    borderColor: Color,
) {
    // collectAsState recomposes the field on each emission; only currentText is read, so isLoading
    // and field have no effect on what is drawn.
    val state = itemList.collectAsState()
    OutlinedTextField(
        value = state.value.currentText,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(placeholder) },
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(unfocusedBorderColor = borderColor),
    )
}
