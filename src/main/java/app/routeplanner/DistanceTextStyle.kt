/*
 * Builds a distance label: the formatted primary distance, then the formatted secondary distance,
 * with the primary part colored from the theme and the rest left in the default style. Both values
 * are formatted with the same unit.
 */
package app.routeplanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.distance.DistanceFormatter
import app.drawing.TextStyles
import app.theme.LocalColorScheme
import app.result.DistanceUnit

class DistanceTextStyle(
    val distance: Double,
    val unit: DistanceUnit,
    val secondaryDistance: Double?,
    val useSmallFont: Boolean
) : @Composable () -> AnnotatedString {
    @Composable
    override fun invoke(): AnnotatedString {
        val primary = DistanceFormatter.format(distance, unit)
        val secondary = DistanceFormatter.format(secondaryDistance, unit)
        // Small-font labels use the highlight color and all other labels use the primary content
        // color.
        val primaryColor = if (useSmallFont) LocalColorScheme.current.content.highlight
        else LocalColorScheme.current.content.primary
        // trim removes spaces at the edges, such as the separator when the secondary text is
        // blank.
        return TextStyles.highlightText(
            text = "$primary $secondary".trim(),
            s = primary,
            highlight = SpanStyle(color = primaryColor),
            rest = SpanStyle(),
        )
    }
}
