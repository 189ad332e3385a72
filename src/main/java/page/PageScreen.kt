/*
 * Builds a page's centred body text from a LegendColorItem. The subtitle's string resource is
 * formatted with the resolved item texts, and each item's font weight is then applied to its text.
 * The result is shown auto-sized between TextSizes.contentMinimum and TextSizes.content, in at
 * most three lines.
 */
package page

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.AutoSizeAnnotatedText
import app.ui.FontSizeRange
import app.ui2.TextSizes
import app.ui2.Typography
import nortaria.LegendColorItem
import text.FormatText
import androidx.compose.ui.graphics.Color
import app.drawing.styleSubstring
import app.drawing.styledText

@Composable
fun showContent(
  pageViewModel: LegendColorItem
) {
  val contentModifier = Modifier
    .padding(horizontal = 20.dp)
    .testTag("content")

  // The resolved items become the format arguments in list order, so that order must match the
  // resource's placeholders; a null item list passes no arguments.
  val texts = pageViewModel.items.orEmpty().map { text ->
    text.resolve()
  }.toTypedArray()

  // The cast throws unless subtitle is a non-null FormatText.
  val string: String = stringResource((pageViewModel.subtitle as FormatText).resId, *texts)

  var builder: AnnotatedString = styledText(string)

  // Every inserted item gets its own font weight inside the formatted sentence
  for (text in pageViewModel.items.orEmpty()) {
    // Each item is resolved a second time here, so resolve() should return the same text that was
    // inserted during formatting.
    builder = styleSubstring(
      text = builder,
      s = text.resolve(),
      spanStyle = SpanStyle(fontWeight = text.fontWeight)
    )
  }

  // The subtitle's color is used when it supplies one; otherwise the color is Color.Unspecified.
  val contentStyle = TextStyle(
    fontSize = TextSizes.content,
    fontWeight = FontWeight.Normal,
    fontFamily = Typography.fontFamily
  ).copy(color = pageViewModel.subtitle?.color?.invoke() ?: Color.Unspecified)

  AutoSizeAnnotatedText(
    text = builder,
    fontSizeRange = FontSizeRange(TextSizes.contentMinimum, TextSizes.content),
    modifier = contentModifier,
    textAlign = TextAlign.Center,
    overflow = TextOverflow.Ellipsis,
    maxLines = 3,
    style = contentStyle
  )
}
