/*
 * Renders a pager item's text as centred, bold Inter text in the gray x700 scheme colour. It
 * resolves the item's string resource and turns it into annotated text before drawing it.
 */
package app.ui.pass

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.drawing.TextStyles
import app.theme.ColorSchemeFactory
import app.ui.AutoSizeAnnotatedText
import app.ui.FontSizeRange
import app.ui2.TextSizes
import app.ui2.Typography
import tesla.link.PagerViewModel as PagerItem

object ContentScreen {
    @Composable
    fun Content(viewModel: PagerItem) {
        // The content test tag lets UI tests find this text.
        val modifier = Modifier
            .padding(horizontal = 20.dp)
            .testTag("content")
        // The auto-sizing text may pick any size from textSize13 to textSize17, and the base style
        // starts at the upper bound.
        val fontSizeRange = FontSizeRange(
            min = TextSizes.textSize13,
            max = TextSizes.textSize17
        )
        // Past three lines, the text is cut off with an ellipsis.
        AutoSizeAnnotatedText(
            text = TextStyles.toAnnotatedText(stringResource(viewModel.text)),
            style = TextStyle(
                fontSize = TextSizes.textSize17,
                fontWeight = FontWeight.Bold,
                fontFamily = Typography.interFamily
            ).copy(color = ColorSchemeFactory.lazyColorScheme.current.gray.x700),
            fontSizeRange = fontSizeRange,
            modifier = modifier,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}
