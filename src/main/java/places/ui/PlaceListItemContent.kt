/*
 * Draws one search row as a full-width row holding an optional icon and a text block. The text is
 * the title, with the description on a second line. A divider follows, indented by the same 16dp
 * as the icon's start padding so the two line up.
 */
package places.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.drawing.EmptyAnnotatedString
import app.drawing.toAnnotatedString
import app.search.lines.LineViewModel
import app.semantics.testTag
import app.theme.LocalThemeColors
import app.typography.AppFonts
import app.typography.AppTextSizes
import app.ui.ImageContent

@Composable
fun PlaceListItemContent(item: LineViewModel) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When getIcon returns null no image is drawn, and the text's own 16dp horizontal
            // padding becomes the row's left margin.
            val icon = item.getIcon()
            if (icon != null) {
                ImageContent(
                    Modifier.padding(start = 16.dp), Modifier.size(24.dp), icon
                )
            }
            // For example, title A with description B gives "A\nB", and a null description leaves
            // just "A".
            val title = item.getTitleText()
            val description = item.getDescriptionText()
            // weight(1f) gives the text all the width the icon leaves free, so long text wraps
            // inside the row. The 20dp vertical padding, together with the text, sets the row's
            // height. The colour comes from the theme's primary text colour, read during
            // composition.
            Text(
                // The description, if any, goes on a second line under the title.
                text = title + (if (description == null) EmptyAnnotatedString else "\n".toAnnotatedString() + description),
                modifier = Modifier.testTag("plc-srch-line")
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .weight(1f),
                style = TextStyle(
                    fontSize = AppTextSizes.body,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.family
                ).copy(color = LocalThemeColors.current.text.primary)
            )
        }
        // The divider also reads its colour from the current theme, so it follows theme changes
        // along with the text.
        Divider(
            color = LocalThemeColors.current.divider.primary,
            startIndent = 16.dp
        )
    }
}
