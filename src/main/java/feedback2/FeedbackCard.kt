/*
 * Draws a tappable summary of one feedback: a label naming the author, built by the view model,
 * above a 28dp star bar showing the given rating.
 */
package feedback2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.community.CommunityModel
import app.drawing.TextStyles
import app.ui.components3.StarRatingViewModel
import app.rating2.ItemRouter
import app.theme.ColorSchemeFactory
import app.ui.clickableRipple
import app.ui.ratingBarSize
import app.ui.rememberScope

object FeedbackCard {

    @Composable
    fun showCard(
        viewModel: FeedbackViewModel,
        feedback: CommunityModel,
        rating: Int,
        onClick: () -> Unit,
    ) {
        val recommended by viewModel.recommended.rememberScope()

        // A null recommended value falls back to the feedback itself: a non-anonymous entry counts
        // as true and gets the named label, and an anonymous one counts as false.
        val ratingLabel = viewModel.getRatingLabel(
            recommended = recommended ?: !feedback.isAnonymous,
            feedback = feedback,
        )

        Column(
            modifier = Modifier.padding(bottom = 8.dp).clickableRipple { onClick() },
        ) {
            FeedbackTextLabel(
                text = TextStyles.highlighted(
                    ratingLabel,
                    feedback.user.name,
                    SpanStyle(color = ColorSchemeFactory.current.text.secondary),
                ),
                expanded = false,
            )
            // The star bar forwards its own clicks to onClick, so tapping the stars acts like
            // tapping the card; the Int rating is widened to Double, so 4 becomes 4.0.
            ItemRouter.render(
                modifier = Modifier.ratingBarSize(28.dp).padding(start = 8.dp),
                viewModel = StarRatingViewModel(rating = rating.toDouble(), onLineClick = { onClick() }),
            )
        }
    }
}
