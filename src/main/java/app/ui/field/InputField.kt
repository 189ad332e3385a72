package app.ui.field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.image.ComposeImageResourceColored
import app.theme.LocalColorSchemeFactory
import app.ui.ImageContent
import app.ui.rememberScope
import com.norvirio.android.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Picker fields default to read-only and non-clickable; every other type defaults to editable and
 * clickable.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    fieldModifier: FieldModifier? = null,
    viewModel: StateFlow<FieldState>,
    fieldType: FieldType = FieldType.Text,
    label: String,
    placeholder: String? = null,
    helperText: String = "",
    errorText: String = "",
    leadingContent: (@Composable () -> Unit)? = null,
    decoration: FieldDecoration? = null,
    enabled: Boolean = false,
    readOnly: Boolean = fieldType == FieldType.Picker,
    clickable: Boolean = fieldType != FieldType.Picker,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
    textColor: Long = LocalColorSchemeFactory.current.container.field.text.color,
    onTextChange: (String) -> Unit
) {
    val field = rememberScope(viewModel)
    // Remembered, so visibility survives recomposition; it starts hidden and resets when the field
    // leaves composition.
    val isPasswordVisible = remember { mutableStateOf(false) }
    // The action is remembered so the same toggle instance is passed across recompositions.
    val passwordVisibilityToggle: @Composable () -> Unit = {
        IconButton(onClick = remember { TogglePasswordAction(isPasswordVisible) }
        ) {
            ImageContent(
                modifier = Modifier,
                image = ComposeImageResourceColored(
                    if (isPasswordVisible.value) {
                        R.drawable.design_ic_eye_stroke
                    } else {
                        R.drawable.design_ic_eye
                    },
                    VisibilityIconLambda.instance
                )
            )
        }
    }
    FieldUi(
        modifier = modifier
            .fillMaxWidth(),
        fieldModifier = fieldModifier,
        label = label,
        placeholder = placeholder,
        leadingContent = leadingContent ?: when (fieldType) {
            // The toggle appears only for passwords and only when the caller passes no leading
            // content.
            FieldType.Password -> passwordVisibilityToggle
            else -> null
        },
        value = field.value.text,
        supportingText = field.value.supportingText,
        decoration = decoration,
        fieldType = when (fieldType) {
            FieldType.Picker -> 6
            FieldType.Multiline -> 3
            // Visible passwords use the same type as plain text; hidden ones use 7.
            FieldType.Password -> if (isPasswordVisible.value) {
                1
            } else {
                7
            }
            else -> 1
        },
        enabled = enabled,
        readOnly = readOnly,
        clickable = clickable,
        contentDescription = contentDescription,
        onClick = onClick,
        textColor = textColor,
        helperText = helperText,
        errorText = errorText,
        onTextChange = onTextChange
    )
}
