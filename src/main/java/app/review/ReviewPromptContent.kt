/*
 * Lays out the review prompt as a centred column: a semibold title, a light body line, a star
 * rating built from a fixed 5.0, then rate and skip buttons. It keeps no state; each button hands
 * its click straight to the caller's ReviewPromptActions, which decides what rating or skipping
 * does.
 */
package app.review

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.FontFamilies
import app.design.FontSizes
import app.feedback.card.PrimaryButton
import app.feedback.card.TertiaryButton
import app.theme.LocalAppTheme
import app.ui.components3.ButtonState
import app.ui.components3.StarRatingViewModel as RatingState
import app.rating2.StarRating.renderStarRating as RatingBar
import com.norvirio.android.R

@Composable
fun ReviewPrompt(listener: ReviewPromptActions) {
    // Two padding calls give 16dp at the sides and 16dp below but none on top, where the title's
    // own 16dp padding sets the gap.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.generic_support_chargemap),
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.typography.title.merge(
                TextStyle(
                    fontSize = FontSizes.title,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamilies.primary
                )
            )
        )
        Text(
            text = stringResource(R.string.review_rate_store_android),
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.typography.body.merge(
                TextStyle(
                    fontSize = FontSizes.body,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamilies.primary
                )
            )
        )
        // The Box fills the width so that centre alignment inside it places the rating in the
        // middle of the row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The rating is built with 5.0 on every composition; the prompt stores no rating value
            // of its own.
            RatingBar(Modifier.align(Alignment.Center), RatingState(5.0))
        }
        val buttonModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
        val buttonState = ButtonState(
            text = stringResource(R.string.review_rate)
        )
        PrimaryButton(
            modifier = buttonModifier,
            state = buttonState,
            onClick = listener::rateApp,
        )
        val buttonModifier2 = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
        val buttonState2 = ButtonState(
            text = stringResource(R.string.generic_skip)
        )
        TertiaryButton(
            modifier = buttonModifier2,
            state = buttonState2,
            onClick = listener::rateSkip,
        )
    }
}
