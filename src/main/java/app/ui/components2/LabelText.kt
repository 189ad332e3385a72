/*
 * Draws a semibold label of at most two lines that fills the width with 16 dp end padding. Longer
 * text is cut off with an ellipsis, and the caller supplies the alignment, colour and text.
 */
package app.ui.components2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun LabelText(
    textAlign: TextAlign,
    color: Color,
    text: String,
) {
    // Only the colour is set through copy, so the size, weight and font family stay fixed for
    // every label.
    Text(
        text = text,
        modifier =
            Modifier.Companion
                .fillMaxWidth()
                .padding(
                    end = 16.dp,
                ),
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style =
            TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Typography.jakartaFamily,
            ).copy(color = color),
    )
}
