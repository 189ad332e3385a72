/*
 * Shows text at the largest font size from a range that fits its layout, for both plain and
 * annotated strings. Each composable keeps a font size and a ready flag in state. After each
 * layout, the callback lowers the size by one step if the text overflowed, and that state change
 * triggers a new composition and layout. The text stays invisible until this loop settles, so the
 * oversized passes are never drawn.
 */
package app.ui

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun AutoSizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    // Starts at the top of the range. Remembered state survives the recompositions that each
    // shrink causes, so every pass continues from the previous size.
    var fontSize: Float by remember { mutableStateOf(fontSizeRange.max.value) }
    // Becomes true once the text fits or the minimum is reached, and from then on it also blocks
    // further shrinking in this function.
    var readyToDraw: Boolean by remember { mutableStateOf(false) }

    Text(
        text = text,
        color = color,
        fontSize = fontSize.sp,
        fontStyle = fontStyle,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
        modifier = modifier.drawWithContent {
            // Skipping drawContent hides the intermediate sizes, while layout still runs and
            // reports overflow.
            if (readyToDraw) {
                drawContent()
            }
        },
        onTextLayout = { textLayoutResult ->
            // Shrink the font one step per layout pass until it fits or reaches the minimum
            if (textLayoutResult.hasVisualOverflow && !readyToDraw) {
                val nextFontSize = fontSize - fontSizeRange.step.value
                // With max 20, min 12 and step 2, overflowing passes try 18, 16 and 14. The next
                // value, 12, is not above the minimum, so 12 is used and drawing starts even if
                // the text still overflows.
                if (nextFontSize <= fontSizeRange.min.value) {
                    fontSize = fontSizeRange.min.value
                    readyToDraw = true
                } else {
                    fontSize = nextFontSize
                }
            } else {
                readyToDraw = true
            }
        }
    )
}

/**
 * Treats the text as overflowing when the layout visually overflows, has more lines than its
 * maxLines input, or overflows in width, then shrinks it in the same stepwise way.
 */
@Composable
fun AutoSizeAnnotatedText(
    text: AnnotatedString,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    var fontSize: Float by remember { mutableStateOf(fontSizeRange.max.value) }
    var readyToDraw: Boolean by remember { mutableStateOf(false) }

    Text(
        text = text,
        color = color,
        fontSize = fontSize.sp,
        fontStyle = fontStyle,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
        modifier = modifier.drawWithContent {
            if (readyToDraw) {
                drawContent()
            }
        },
        onTextLayout = { textLayoutResult ->
            val visuallyDidOverflow: Boolean = textLayoutResult.hasVisualOverflow
            val textWidth: Int = textLayoutResult.size.width
            val maxLines: Int = textLayoutResult.layoutInput.maxLines
            val didOverflowWidth = textLayoutResult.didOverflowWidth

            val textFitPerception = visuallyDidOverflow || (textLayoutResult.lineCount > maxLines) || didOverflowWidth

            // Shrink the font one step per layout pass until it fits or reaches the minimum
            if (textFitPerception) {
                // No readyToDraw check guards this branch, so an overflow seen after the text is
                // already shown still lowers the size by one step.
                val nextFontSize = fontSize - fontSizeRange.step.value
                if (nextFontSize <= fontSizeRange.min.value) {
                    fontSize = fontSizeRange.min.value
                    readyToDraw = true
                } else {
                    fontSize = nextFontSize
                }
            } else {
                readyToDraw = true
            }
        }
    )
}
