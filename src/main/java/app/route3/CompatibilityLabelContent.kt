/*
 * Builds a label for a Chapter at composition time, in one of two layouts chosen by the compact
 * flag.
 */
package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import app.core2.AppGlobals
import app.drawing.TextStyles
import app.model.Chapter
import app.theme.ColorSchemeFactory
import com.norvirio.android.R
import androidx.compose.ui.unit.sp
import address.RatingMapper
import text.StatusCodes

class CompatibilityLabelContent(
    private val station: Chapter,
    private val compact: Boolean = false,
) : @Composable () -> AnnotatedString {
    @Composable
    override fun invoke(): AnnotatedString = if (!compact) {
        // The full layout shows only the pass-compatible notice in the switch accent color, or
        // TextStyles.DEFAULT when the station is not compatible.
        if (station.isPassCompatible) {
            TextStyles.styledText(
                StatusCodes.getString(AppGlobals.application, R.string.is_chargemap_pass_compatible),
                SpanStyle(color = ColorSchemeFactory.getColorScheme().switchControl.accent)
            )
        } else {
            TextStyles.DEFAULT
        }
    } else {
        // The compact layout always starts with the address formatted by RatingMapper in gray,
        // then appends the notice when the station is compatible.
        TextStyles.styledText(
            RatingMapper.format(station.address),
            SpanStyle(color = ColorSchemeFactory.getColorScheme().gray.main)
        )
            .plus(
                if (station.isPassCompatible) {
                    "\n".plus(
                        StatusCodes.getString(
                            AppGlobals.application,
                            R.string.is_chargemap_pass_compatible
                        )
                    )
                        .let {
                            // The leading newline is part of the styled text, so the notice starts
                            // on a new line, and the ParagraphStyle sets its line height to 6 sp.
                            TextStyles.styledText(
                                it,
                                SpanStyle(color = ColorSchemeFactory.getColorScheme().switchControl.accent),
                                ParagraphStyle(lineHeight = 6.sp)
                            )
                        }
                } else {
                    TextStyles.DEFAULT
                }
            )
    }
}
