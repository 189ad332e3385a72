package app.routeplanner

import androidx.compose.runtime.Composer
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
) : (Composer?, Int) -> AnnotatedString {
    override fun invoke(composer: Composer?, p1: Int): AnnotatedString {
        val primary = DistanceFormatter.format(distance, unit)
        // secondaryDistance may be null and is passed to the formatter as is.
        val secondary = DistanceFormatter.format(secondaryDistance, unit)
        // The small-font variant uses the highlight color, the normal one the primary content
        // color.
        val primaryColor = if (useSmallFont) LocalColorScheme.current.content.highlight
        else LocalColorScheme.current.content.primary
        return TextStyles.highlightText(
            primaryText = primary,
            secondaryText = secondary,
            primaryStyle = SpanStyle(color = primaryColor)
        )
    }
}
