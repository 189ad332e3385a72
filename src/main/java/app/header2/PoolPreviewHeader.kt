/*
 * Draws a header's title and subtitle as full-width texts in the Inter family: the title bold at
 * textSize17 in the primary text color, the subtitle regular at textSize13 in the secondary color.
 * The layout ids "title" and "subtitle" let a parent that places children by id, such as a motion
 * scene, position them.
 */
package app.header2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.semantics.testTag
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun HeaderContent(title: AnnotatedString, subtitle: AnnotatedString) {
    Text(
        text = title,
        modifier = Modifier
            .testTag("poolPreviewP-name")
            .layoutId("title")
            .fillMaxWidth(),
        style = TextStyle(
            fontSize = TextSizes.textSize17,
            fontWeight = FontWeight.Bold,
            fontFamily = Typography.interFamily
        ).copy(
            color = ColorSchemeFactory.current.text.primary
        )
    )
    // Unlike the title, the subtitle has no test tag, so tests cannot look it up by tag.
    Text(
        text = subtitle,
        modifier = Modifier
            .layoutId("subtitle")
            .fillMaxWidth(),
        style = TextStyle(
            fontSize = TextSizes.textSize13,
            fontWeight = FontWeight.Normal,
            fontFamily = Typography.interFamily
        ).copy(
            color = ColorSchemeFactory.current.text.secondary
        )
    )
}
