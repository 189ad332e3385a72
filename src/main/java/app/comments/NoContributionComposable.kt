/*
 * Draws the empty state for when there is no contribution: an illustration, a title and subtitle
 * from string resources, and a full-width button that calls createContribution. Spacing is 16 dp
 * between the three blocks and 4 dp between the two texts, and all colours come from the current
 * theme.
 */
package app.comments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.image.ResourceIllustration
import app.feedback.card.ProductCard
import app.theme.LocalColorScheme
import app.ui.ImageContent
import app.ui.components3.ButtonState
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

object NoContributionComposable {


    /**
     * show is passed negated as the button's enabled flag, so true asks for a disabled button. The
     * illustration, texts and button are composed whatever the value of show.
     */
    @Composable
    fun showNoContribution(show:Boolean,
                          createContribution:()->Unit) {
        // The button's fillMaxWidth makes it as wide as the parent allows, which widens this
        // column too, so the image and texts centre across that full width.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 1. Illustration (Image)
            ImageContent(
                imageModifier = Modifier
                    .width(96.dp)
                    .height(128.dp),
                image = ResourceIllustration(R.drawable.design_illustration_rating_helper)
            )

            // Both texts use the medium size and differ only in weight and colour: Medium with
            // textPrimary for the title, Light with textSecondary for the subtitle.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 2. Title
                Text(
                    text = stringResource(R.string.rating_no_contribution_title),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = TextSizes.medium,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Typography.fontFamily
                    ).copy(color = LocalColorScheme.current.colors.textPrimary)
                )

                // 3. Subtitle
                Text(
                    text = stringResource(R.string.rating_no_contribution_subtitle),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = TextSizes.medium,
                        fontWeight = FontWeight.Light,
                        fontFamily = Typography.fontFamily
                    ).copy(color = LocalColorScheme.current.colors.textSecondary)
                )
            }

            // 4. Button
            ProductCard(
                modifier = Modifier.fillMaxWidth(),
                viewModel = ButtonState(
                    text = stringResource(R.string.rating_no_contribution_button),
                    enabled = !show
                ),
                onClick = createContribution
            )
        }
    }
}
