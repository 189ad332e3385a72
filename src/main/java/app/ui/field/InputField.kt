/*
 * Renders a full-width field whose text and state-supplied error come from a FieldState flow, and
 * passes its options to FieldInternalUi. Password visibility is local remembered state that a
 * TogglePasswordAction flips. For password fields without leadingContent, the trailing slot shows
 * an eye button. Both that button's icon and the keyboard type follow the same flag.
 */
package app.ui.field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.image.ComposeImageResourceColored
import androidx.compose.ui.text.input.KeyboardType
import app.ui.ImageContent
import app.ui.rememberScope
import com.norvirio.android.R
import kotlinx.coroutines.flow.StateFlow
import text.toText

@Composable
fun InputField(
    modifier: Modifier = Modifier,
    fieldModifier: FieldFocus? = null,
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
    onTextChange: (String) -> Unit
) {
    val field = rememberScope(viewModel)
    // Starts hidden and survives recomposition through remember.
    val isPasswordVisible = remember { mutableStateOf(false) }
    val passwordVisibilityToggle: @Composable () -> Unit = {
        IconButton(onClick = remember { TogglePasswordAction(isPasswordVisible) }
        ) {
            // Shows the stroked eye while the password is visible and the plain eye while it is
            // hidden, tinted by VisibilityIconLambda.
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
    // The flow's supportingText takes priority over errorText, and an empty errorText or
    // helperText becomes null. onClick is dropped unless clickable is set, which by default is
    // false only for Picker fields; those default to read-only.
    FieldInternalUi(
        modifier = modifier
            .fillMaxWidth(),
        fieldState = fieldModifier,
        label = label,
        placeholder = placeholder,
        trailingIcon = leadingContent ?: when (fieldType) {
            // When leadingContent is given, it fills the trailing slot for every field type.
            FieldType.Password -> passwordVisibilityToggle
            else -> null
        },
        text = field.value.text,
        errorText = field.value.supportingText ?: errorText.ifEmpty { null }?.toText(),
        supportingText = helperText.ifEmpty { null },
        // Visible passwords use the same type as plain text.
        keyboardType = if (fieldType == FieldType.Password && !isPasswordVisible.value) KeyboardType.Password else KeyboardType.Text,
        multiLine = fieldType == FieldType.Multiline,
        enabled = enabled,
        readOnly = readOnly,
        onClick = onClick.takeIf { clickable },
        onTextChanged = onTextChange
    )}
