/*
 * Draws a header as a rounded, bordered Surface holding the view model's title in bold 17-size
 * Inter text. Titles longer than maxLines are cut with an ellipsis. The background, border and
 * text colours come from the gray palette of the current lazy colour scheme.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.TextSizes
import app.theme.ColorSchemeFactory
import app.ui2.Typography
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun Header(modifier: Modifier = Modifier, viewModel: HeaderViewModel) {
    // Shape and background colour are passed by position here, and the border is passed by name.
    Surface(
        modifier,
        RoundedCornerShape(4.dp),
        ColorSchemeFactory.lazyColorScheme.current.getGray().background,
        border = BorderStroke(1.dp, ColorSchemeFactory.lazyColorScheme.current.getGray().border)) {
        Text(
            viewModel.title,
            Modifier.padding(12.dp, 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = viewModel.maxLines,
            style = TextStyle(
                fontSize = TextSizes.textSize17,
                fontWeight = FontWeight.Bold,
                fontFamily = Typography.interFamily,
                color = ColorSchemeFactory.lazyColorScheme.current.getGray().titleText,
            )
        )
    }
}
