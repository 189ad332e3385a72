/*
 * Builds a promotional row: the shifted logo card from showSpacer on the left, then a centred
 * column with a logo, a message whose gain phrase is highlighted, and a know-more button. The only
 * input is the knowMore callback, which the button invokes. All text comes from string resources,
 * and colours and base text styles come from the current app theme.
 */
package app.torrevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.image.ResourceIllustration
import app.drawing.TextStyles
import app.feedback.card.ProductCard
import app.theme.LocalAppTheme
import app.ui.ImageContent
import app.ui.aspectRatio
import app.ui.components3.ButtonState
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun showBanner(knowMore: () -> Unit) {
    Row(
        Modifier.padding(top = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passes 40, so the card draws 40dp left of where the row places it.
        showSpacer(40)

        // Shifted left so the column overlaps the spacer card
        Column(
            Modifier
                .weight(2f)
                .offset(x = (-20).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ImageContent(
                modifier = Modifier
                    .height(16.dp)
                    .aspectRatio(81, 16),
                imageModifier = Modifier.fillMaxSize(),
                image = ResourceIllustration(R.drawable.design_logo_ionity),
            )

            // The gain string is both inserted into the complete message and passed as the part to
            // restyle, so that phrase gets the theme highlight colour at Medium weight while the
            // rest stays ExtraLight.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = TextStyles.styledText(
                    stringResource(R.string.ionity_ad_bis_complete, stringResource(R.string.ionity_ad_bis_gain)),
                    stringResource(id = R.string.ionity_ad_bis_gain),
                    SpanStyle(
                        color = LocalAppTheme.current.typography.highlightColor,
                        fontWeight = FontWeight.Medium,
                    ),
                ),
                textAlign = TextAlign.Center,
                style = LocalAppTheme.current.typography.body.merge(
                    TextStyle(
                        fontSize = TextSizes.body,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = Typography.fontFamily,
                    )
                ),
            )

            // The button label is the generic know-more string, and tapping it calls knowMore
            // directly.
            ProductCard(
                viewModel = ButtonState(stringResource(R.string.generic_know_more)),
                modifier = Modifier.padding(top = 4.dp),
                onClick = knowMore
            )
        }
    }
}
