package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import app.ui.components3.FieldState
import app.ui.field.FieldFocus
import kotlinx.coroutines.flow.StateFlow

/** A field of the account form shows its error once a save was asked (the state's loading flag). */
private fun FieldState?.showsError() = this != null && isLoading && !isValid()

/** A text field of the account form; the keyboard's action moves to the field [focus] chains it to. */
@Composable
fun PickerWithViewModel(modifier: Modifier, value: StateFlow<FieldState?>, placeholder: String, focus: FieldFocus, onValueChange: (String) -> Unit) {
    val state = value.collectAsState().value
    OutlinedTextField(
        value = state?.text.orEmpty(), onValueChange = onValueChange, modifier = modifier.focusRequester(focus.focusRequester),
        label = { Text(placeholder) }, isError = state.showsError(), singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = if (focus.nextFocusRequester != null) ImeAction.Next else ImeAction.Done),
        keyboardActions = KeyboardActions(onNext = { focus.nextFocusRequester?.requestFocus() }),
    )
}

object PickerComposables {
    /** A read-only field of the account form whose value a picker sets; a click opens the picker. */
    @Composable
    fun Picker(modifier: Modifier, value: StateFlow<FieldState?>, title: String, onClick: () -> Unit) {
        val state = value.collectAsState().value
        OutlinedTextField(
            value = state?.text.orEmpty(), onValueChange = {}, modifier = modifier.clickable(onClick = onClick), readOnly = true, enabled = false,
            label = { Text(title) }, isError = state.showsError(),
        )
    }
}
