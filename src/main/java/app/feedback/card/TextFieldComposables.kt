/*
 * Renders a button label as centred, ellipsized annotated text coloured by the ButtonState. An
 * enabled state gets AutoSizeAnnotatedText with a font-size range from TextSizes.textSize11 up to
 * maxFontSize, and a disabled one gets a plain Text fixed at maxFontSize. Both branches apply the
 * same padding rule to keep the text clear of icons, and both take line height and maxLines from
 * the state.
 */
package app.feedback.card

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui.AutoSizeAnnotatedText
import app.ui.FontSizeRange
import app.ui2.TextSizes
import app.ui2.Typography
import app.ui.components3.ButtonState
import androidx.compose.ui.text.AnnotatedString

@Composable
fun StyledText(
    text: AnnotatedString,
    selectedItemImageSize: Dp,
    maxFontSize: TextUnit,
    viewModel: ButtonState
) {
    val leadingImage = viewModel.icon
    val trailingImage = viewModel.endIcon
    if (viewModel.enabled) {
        // Padding is reserved only on sides that hold an icon: with selectedItemImageSize of 24.dp
        // and both icons set, 24.dp goes on each side; with only a leading icon, 24.dp goes at the
        // start alone; with neither, the bare Modifier is used.
        val contentModifier = Modifier.run {
            when {
                leadingImage != null && trailingImage != null -> padding(horizontal = selectedItemImageSize)
                leadingImage != null -> padding(start = selectedItemImageSize)
                trailingImage != null -> padding(end = selectedItemImageSize)
                else -> this
            }
        }
        // The style's fontSize is maxFontSize, which is the top of the range passed here.
        AutoSizeAnnotatedText(
            text = text,
            fontSizeRange = FontSizeRange(
                min = TextSizes.textSize11,
                max = maxFontSize
            ),
            modifier = contentModifier,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = Typography.defaultTextStyle.copy(
                color = viewModel.contentColor(),
                fontSize = maxFontSize,
                lineHeight = viewModel.lineHeight
            ),
            maxLines = viewModel.maxLines
        )
    } else if (!viewModel.enabled) {
        val contentModifier = Modifier.run {
            when {
                leadingImage != null && trailingImage != null -> padding(horizontal = selectedItemImageSize)
                leadingImage != null -> padding(start = selectedItemImageSize)
                trailingImage != null -> padding(end = selectedItemImageSize)
                else -> this
            }
        }

        // Disabled labels get no size range, so long text is cut at maxLines with an ellipsis
        // instead.
        Text(
            text = text,
            modifier = contentModifier,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = Typography.defaultTextStyle.copy(
                color = viewModel.contentColor(),
                fontSize = maxFontSize,
                lineHeight = viewModel.lineHeight
            ),
            maxLines = viewModel.maxLines
        )
    }
}
