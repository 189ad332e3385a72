/*
 * Renders a rounded, bordered text field with a label, an optional placeholder and trailing icon,
 * and an optional line of helper or error text below it. Focus and error state set its border,
 * background and text colors. When a FieldFocus is supplied, the field records its vertical
 * position within the scrollable content. While it is focused and the keyboard is open, it
 * animates that scroll state so the field sits above the keyboard. The IME Next action moves focus
 * to the following field's requester.
 */
package app.ui.field

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.semantics.testTag
import text.Text as UiText
import app.theme.lazyColorScheme as LazyColorScheme
import app.ui.dpToPx
import app.ui.optionalClickable
import app.ui2.Fonts
import app.ui2.TextSizes
import kotlin.math.roundToInt

/**
 * The caller owns the text: the field shows `text` and reports edits through onTextChanged, so
 * typed input only appears if the caller passes the new value back in.
 */
@Composable
fun FieldInternalUi(
    modifier: Modifier = Modifier,
    spacing: Dp? = null,
    label: String,
    placeholder: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    text: String = "",
    errorText: UiText? = null,
    fieldState: FieldFocus? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    multiLine: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    supportingText: String? = null,
    onClick: (() -> Unit)? = null,
    containerAlpha: Color = LazyColorScheme.current.container.input.background.base,
    testTag: String = "",
    supportingTextTag: String = "",
    onTextChanged: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current

    // Extra scroll distance in pixels, added to the keyboard target; it is 0 when there is no
    // field state or it has no padding.
    val padding = fieldState?.padding?.let { dpToPx(it.value) } ?: 0f

    // An error message takes priority over supporting text; when both are null, no line is drawn
    // under the field.
    val supportingTextString = when {
        errorText != null -> errorText.resolve()
        supportingText != null -> supportingText
        else -> null
    }

    // Set by onFocusChanged, and drives the border, the background and the keyboard scroll effect.
    var focused by remember { mutableStateOf(false) }

    // Holds the field's top in content coordinates, meaning its root y plus the current scroll
    // offset, so the value stays the same as the content scrolls.
    val pixelValue = remember { mutableStateOf(0f) }

    // Bottom IME inset in pixels; it is 0 while the keyboard is hidden.
    val imeBottom = dpToPx(WindowInsets.ime.asPaddingValues().calculateBottomPadding().value).toInt()

    // Bring the field into view while the keyboard is shown
    if (focused && imeBottom > 0) {
        // Keyed on Unit, the effect runs once each time this branch enters composition, when focus
        // and an open keyboard first coincide. It does not rerun while both stay true, even if the
        // keyboard height changes.
        LaunchedEffect(Unit) {
            val scrollState = fieldState?.scrollState
            if (scrollState != null) {
                // Worked example: with the field at 1200 px, an 800 px keyboard and 100 px
                // padding, the target is 500. With the current scroll at 200, the effect scrolls
                // by 300.
                val target = pixelValue.value.roundToInt() - imeBottom + padding.toInt()
                scrollState.animateScrollBy((target - scrollState.value).toFloat())
            }
        }
    }

    // The border is drawn thicker when the field is focused or in error.
    val borderWidth = if (focused || errorText != null) 1.4.dp else 1.dp

    // The error color wins over the focus color.
    val borderColor = when {
        errorText != null -> LazyColorScheme.current.red.tone600
        focused -> LazyColorScheme.current.lightBlue.tone400
        else -> LazyColorScheme.current.gray.tone300
    }

    Column(modifier = modifier) {
        val focusRequester = fieldState?.focusRequester
        // Position tracking and focus wiring apply only when the field state has a focus
        // requester; otherwise the modifier only sets the test tag and full width.
        val positionedModifier = focusRequester?.let {
            Modifier
                .testTag(testTag)
                .fillMaxWidth()
                .focusRequester(it)
                .onGloballyPositioned { coordinates ->
                    val offset = fieldState?.scrollState?.value?.toFloat() ?: 0f
                    pixelValue.value = coordinates.positionInRoot().y + offset
                }
        } ?: Modifier.testTag(testTag).fillMaxWidth()

        // When spacing is given, it fixes the field's height.
        val sizedModifier = spacing?.let { positionedModifier.height(it) } ?: positionedModifier

        // The border and clip use the same 16dp rounding as the TextField shape, so the outline
        // matches the filled background.
        val textFieldModifier = sizedModifier
            .onFocusChanged { focus ->
                focused = focus.isFocused
            }
            .border(borderWidth, borderColor, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .optionalClickable(onClick)

        val textStyle = TextStyle(
            fontSize = TextSizes.regular,
            fontWeight = FontWeight.Normal,
            fontFamily = Fonts.main
        ).copy(color = errorText.color())

        // A password keyboard type also masks the entered characters.
        val visualTransformation = if (keyboardType == KeyboardType.Password) {
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        }

        // The IME button shows Next only when a following field is linked; otherwise it shows
        // Done, which clears focus.
        val keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrect = true,
            keyboardType = keyboardType,
            imeAction = if (fieldState?.nextFocusRequester != null) ImeAction.Next else ImeAction.Done
        )

        val keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus(force = false)
            },
            onNext = {
                if (fieldState != null) {
                    // Any throwable from the focus request is swallowed, so pressing Next then
                    // does nothing instead of crashing.
                    try {
                        fieldState.nextFocusRequester?.requestFocus()
                    } catch (e: Throwable) {
                        // Focus request failures are ignored
                    }
                }
            }
        )

        // The focused background is always light blue; containerAlpha only colors the unfocused
        // field.
        val backgroundColor = when (focused) {
            true -> LazyColorScheme.current.lightBlue.tone50
            false -> containerAlpha
        }

        // Unfocused and disabled indicators are transparent, so the custom border is the only
        // outline in those states.
        val colors = TextFieldDefaults.textFieldColors(
            backgroundColor = backgroundColor,
            cursorColor = LazyColorScheme.current.lightBlue.tone400,
            errorCursorColor = LazyColorScheme.current.red.tone600,
            focusedIndicatorColor = LazyColorScheme.current.gray.tone500,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = LazyColorScheme.current.red.tone600,
            errorLabelColor = Color.Transparent
        )

        // A single-line field is used unless multiLine is set.
        TextField(
            value = text,
            onValueChange = onTextChanged,
            modifier = textFieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = {
                Text(
                    label,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = TextSizes.regular,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Fonts.main
                    ).copy(color = errorText.color())
                )
            },
            placeholder = {
                if (placeholder != null) {
                    // The placeholder slot is always passed, and stays empty when no placeholder
                    // is given.
                    Text(
                        placeholder,
                        style = TextStyle(
                            fontSize = TextSizes.regular,
                            fontWeight = FontWeight.Normal,
                            fontFamily = Fonts.main
                        ).copy(color = LazyColorScheme.current.gray.tone500)
                    )
                }
            },
            leadingIcon = null,
            trailingIcon = trailingIcon,
            isError = errorText != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = !multiLine,
            shape = RoundedCornerShape(16.dp),
            colors = colors
        )

        // Text under the field turns red when it comes from errorText and stays gray otherwise.
        if (supportingTextString != null) {
            Text(
                supportingTextString,
                modifier = Modifier.testTag(supportingTextTag),
                textAlign = TextAlign.Start,
                style = LocalTextStyle.current.copy(
                    color = errorText.color(),
                    fontSize = TextSizes.small
                )
            )
        }
    }
}

/**
 * A null receiver means there is no error, which yields the regular gray text color.
 */
@Composable
fun UiText?.color(): Color = if (this != null) {
    LazyColorScheme.current.red.tone600
} else {
    LazyColorScheme.current.gray.tone800
}
