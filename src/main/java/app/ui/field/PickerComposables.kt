/*
 * Renders a full-width labelled field from a PickerValue by delegating to FieldInternalUi, and
 * offers a variant driven by a StateFlow. Picker shows the value's hint as the placeholder and its
 * text as the field text. PickerWithViewModel reads the flow's current value and calls Picker as a
 * read-only picker whose text changes are ignored.
 */
package app.ui.field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorScheme
import app.ui.components3.PickerValue
import app.ui.rememberScope
import kotlinx.coroutines.flow.StateFlow

/**
 * readOnly is true only when isPicker is set and isTextField is not. With the defaults, both
 * follow type, so FieldType.Picker gives a read-only field and any other type gives an editable
 * one.
 */
@Composable
fun Picker(
    modifier: Modifier = Modifier,
    icon: FieldIcon? = null,
    value: PickerValue,
    type: FieldType = FieldType.Text,
    label: String,
    content: (@Composable () -> Unit)? = null,
    continuation: FieldFocus? = null,
    enabled: Boolean = false,
    isPicker: Boolean = type == FieldType.Picker,
    isTextField: Boolean = type != FieldType.Picker,
    supportingText: String? = null,
    onClick: (() -> Unit)? = null,
    color: Color = LocalColorScheme.current.palette.gray.shades.gs400,
    onValueChange: (String) -> Unit
) {
    // The modifier is wrapped by fillMaxWidth(1f) before reaching the internal field.
    FieldInternalUi(
        modifier = modifier.fillMaxWidth(1f),
        label = label,
        trailingIcon = content,
        placeholder = value.hint,
        text = value.text,
        fieldState = continuation,
        enabled = enabled,
        readOnly = isPicker && !isTextField,
        supportingText = supportingText,
        onClick = onClick,
        containerAlpha = color,
        onTextChanged = onValueChange)
}

@Composable
fun PickerWithViewModel(
    modifier: Modifier = Modifier,
    icon: FieldIcon? = null,
    viewModel: StateFlow<PickerValue>,
    label: String,
    content: @Composable () -> Unit = {},
    supportingText: String? = null,
    onClick: (() -> Unit)? = null
) {
    val value = viewModel.rememberScope().value

    // With type = FieldType.Picker, isTextField defaults to false, so readOnly becomes true, and
    // IgnoreStringLambda drops any text change.
    Picker(
        modifier = modifier,
        icon = icon,
        label = label,
        value = value,
        type = FieldType.Picker,
        content = content,
        isPicker = true,
        supportingText = supportingText,
        onClick = onClick,
        onValueChange = IgnoreStringLambda
    )
}
