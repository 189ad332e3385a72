/*
 * Builds a rating summary for a pool. It shows the global rating, rounded with roundTo(1) and
 * formatted, in semi-bold secondary color, followed by the review count in parentheses in tertiary
 * color.
 */
package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.core2.AppGlobals
import app.drawing.TextStyles
import app.model.PoolRatingsModel
import app.theme.ColorSchemeFactory
import com.norvirio.android.R
import app.math.roundTo
import app.format.formatPower as r
import text.StatusCodes

class ReviewsLabelContent(
    private val reviews: PoolRatingsModel,
) : @Composable () -> AnnotatedString {
    @Composable
    override fun invoke(): AnnotatedString = "${reviews.globalRating.roundTo(1).r()} ".let {
        // The trailing space keeps the two parts apart; matching on the text without it leaves
        // that space unstyled.
        TextStyles.applyStyleToMatch(
            text = it,
            match = it.removeSuffix(" "),
            style = SpanStyle(
                color = ColorSchemeFactory.getColorScheme().text.secondary,
                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
            )
        )
    }
        .plus(
            (
                    "(${reviews.globalRatingCount} ${
                        StatusCodes.getString(
                            AppGlobals.application,
                            R.string.generic_reviews
                        )
                    })"
                        .lowercase().let {
                            // lowercase() runs on the whole parenthesised string, including the
                            // localized word from the resource, and uses the root locale.
                            TextStyles.styledText(
                                it,
                                SpanStyle(
                                    color = ColorSchemeFactory.getColorScheme().text.tertiary
                                )
                            )
                        }
                    )
        )
}
