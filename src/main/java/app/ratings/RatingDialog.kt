/*
 * Renders the body of a rating dialog from a FeedbackRatingModel, top to bottom: a title, a period
 * line, an overall rating bar, one bar per category, and two buttons. Each bar is built as a
 * TitleRatingBarViewModel and drawn by TitleRatingBar. User actions go back through the listener:
 * a star click on a category bar calls applyTheme with that bar's category, and the two buttons
 * call dismiss and showHelperDialog. The showTextValues flag decides whether numeric values appear
 * next to the bars. The shouldUnderlineRate flag is passed unchanged to every bar.
 */
package app.ratings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.unit.dp
import app.feedback.card.PrimaryButton as ActionButton
import rating.RatingTheme as RatingCategory
import app.format.toString
import korlibs.time.DateFormat
import app.model2.FeedbackRatingModel
import app.rating2.ActionRow.renderContent as TitleRatingBar
import androidx.compose.ui.text.AnnotatedString
import app.drawing.styledText
import app.theme.LocalAppColors
import app.ui.components3.ButtonState
import app.ui.components3.TitleRatingBarViewModel
import app.ui.divider
import androidx.compose.foundation.layout.height as itemHeight
import app.ui2.Fonts
import app.ui2.TextSizes
import com.lorravo.core.presentation.dialogs.ratings.RatingsDialogContract
import com.norvirio.android.R
import app.format.formatDecimals

@Composable
fun RatingDialogContent(
    listener: RatingsDialogContract,
    viewModel: FeedbackRatingModel,
    showTextValues: Boolean,
    shouldUnderlineRate: Boolean
) {
    val ratings =
        viewModel.specificRatingsModel

    // Each triple holds three things: the category sent to applyTheme on a star click, the string
    // resource for the bar's title, and the rating value shown. The list order sets the on-screen
    // order of the category bars.
    val categories = listOf(
        Triple(RatingCategory.MATERIAL, R.string.rating_title_material, ratings.materialRating),
        Triple(RatingCategory.VALUE_FOR_MONEY, R.string.rating_title_money, ratings.priceRating),
        Triple(
            RatingCategory.AMENITIES_RELEVANCE,
            R.string.rating_title_amenities,
            ratings.locationRating
        ),
        Triple(RatingCategory.COMFORT_SECURITY, R.string.rating_title_comfort, ratings.securityRating),
    )
    Column(
        Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The evaluator's name is used only when userName is non-null and isAnonymous is false. An
        // anonymous rating that still carries a name falls back to the generic evaluation string.
        val title = viewModel.userName?.takeIf {
            viewModel.isAnonymous.not()
        }?.let {
            stringResource(
                R.string.evaluated_by,
                it
            )
        } ?: stringResource(R.string.generic_evaluation)
        // A present incidentDate is shown with a two-digit day and month and a four-digit year.
        // Without one, the ninety-days string is shown, lowercased using the current locale.
        val period = viewModel.incidentDate?.let {
            it.toString(DateFormat("dd/MM/yyyy"))
        } ?: stringResource(R.string.on_the_last_ninety_days).toLowerCase(Locale.current)
        Text(
            title,
            Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = TextSizes.title,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Fonts.primary
            ).copy(color = LocalAppColors.current.gray.dark)
        )
        Text(
            period,
            Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = TextSizes.body,
                fontWeight = FontWeight.Light,
                fontFamily = Fonts.primary
            ).copy(color = LocalAppColors.current.gray.medium)
        )
        Column(
            Modifier.padding(vertical = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The overall bar gets no onStarClick, so only the category bars below report star
            // clicks to the listener.
            TitleRatingBar(
                Modifier.itemHeight(32.dp),
                TitleRatingBarViewModel(
                    title = stringResource(R.string.overall_charging_experience),
                    rating = viewModel.globalRating,
                    shouldUnderlineRate = shouldUnderlineRate,
                    // The overall rating always has a text slot, empty when values are hidden
                    ratingText = {
                        if (showTextValues)
                            styledText(
                                formatDecimals(viewModel.globalRating, 1),
                                SpanStyle(
                                    color = LocalAppColors.current.brand.main,
                                    fontSize = TextSizes.body,
                                    fontWeight = FontWeight.Medium
                                )
                            )
                        else AnnotatedString("")
                    }
                )
            )
            // A one-pixel-thick light gray divider separates the overall rating from the category
            // ratings.
            divider(LocalAppColors.current.gray.light, 1.dp)
            // The destructuring gives each iteration its own categ, text and value. Each bar's
            // lambdas therefore capture their own category and rating rather than shared loop
            // state.
            categories.forEach { (categ, text, value) ->
                TitleRatingBar(
                    Modifier.itemHeight(32.dp),
                    TitleRatingBarViewModel(
                        title = stringResource(text),
                        rating = value,
                        shouldUnderlineRate = shouldUnderlineRate,
                        ratingText = if (showTextValues) {
                            {
                                styledText(
                                    formatDecimals(value, 1),
                                    SpanStyle(
                                        color = LocalAppColors.current.brand.main,
                                        fontSize = TextSizes.body,
                                        fontWeight = FontWeight.Medium
                                    )
                                )
                            }
                        } else null,
                        onStarClick = {
                            listener.applyTheme(categ)
                        }
                    )
                )
            }
        }
        // Both buttons use weight(1f), so they split the row width equally after the 16dp gap
        // between them.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {

            ActionButton(
                Modifier.weight(1f),
                ButtonState(
                    text = stringResource(R.string.generic_actions_close)
                ),
                listener::dismiss
            )

            ActionButton(
                Modifier.weight(1f),
                ButtonState(
                    text = stringResource(R.string.rating_popup_about_title)
                ),
                listener::showHelperDialog
            )
        }
    }
}
