/*
 * Returns a composable that shows a value as plain Text when compact and otherwise as one-line
 * auto-sized text.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui2.TextSizes

fun ValueTextContent(color: Color, textStyle: TextStyle, text: String, compact: Boolean): @Composable () -> Unit = {
    if (compact) {
        // Compact mode ignores color and textStyle.
        Text(text)
    } else {
        AutoSizeText(text, fontSizeRange = FontSizeRange(
            min = TextSizes.textSize17,
            max = TextSizes.textSize21
        ), color = color, maxLines = 1, style = textStyle)
    }
}
