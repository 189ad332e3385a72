/*
 * Renders a full-width promotional card: a header row of two logo illustrations around an
 * accent-tinted lightning icon, above one clickable caption. The caption is a single formatted
 * string resource with two styling passes layered on it, one recolouring the gain phrase and one
 * underlining the know-more phrase. Tapping anywhere on the caption calls knowMore; the card has
 * no separate button.
 */
package app.torrevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.compose.image.ResourceIllustration
import app.drawing.TextStyles
import app.theme.LocalAppTheme
import app.ui.ImageContent
import app.ui.aspectRatio
import app.ui.clickableRipple
import app.ui2.AppShapes
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun showAd(knowMore: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppTheme.current.colors.background.primary,
        shape = AppShapes.medium.copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp)),
        elevation = 0.dp,
    ) {
        Column(
            Modifier.padding(16.dp)
        ) {
            Row(
                Modifier.padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ImageContent(
                    modifier = Modifier
                        .height(16.dp)
                        .aspectRatio(81, 16),
                    imageModifier = Modifier.fillMaxSize(),
                    image = ResourceIllustration(R.drawable.design_logo_ionity),
                )

                // Padding comes before size, so the icon draws at 20dp with 4dp before and 12dp
                // after, taking 36dp of the row.
                ImageContent(
                    modifier = Modifier
                        .padding(start = 4.dp, end = 12.dp)
                        .size(20.dp),
                    imageModifier = Modifier.fillMaxSize(),
                    image = ComposeImageResourceColored(R.drawable.design_ic_lightning) {
                        // The tint is read from the theme's accent colour, so the icon follows the
                        // active theme.
                        LocalAppTheme.current.colors.accent
                    }
                )

                // At 26dp tall this logo is the tallest header item, so the row centres the 16dp
                // logo and the 20dp icon against it.
                ImageContent(
                    modifier = Modifier
                        .height(26.dp)
                        .aspectRatio(4, 1),
                    imageModifier = Modifier.fillMaxSize(),
                    image = ResourceIllustration(R.drawable.design_logo_chargemap_horizontal_colored)
                )
            }

            Text(
                modifier = Modifier
                    .clip(AppShapes.medium)
                    .clickableRipple(onClick = { knowMore() }),
                text = TextStyles.highlightText(
                    TextStyles.styledText(
                        stringResource(
                            R.string.ionity_ad_complete,
                            stringResource(R.string.ionity_ad_gain),
                            stringResource(R.string.generic_know_more),
                        ),
                        stringResource(id = R.string.ionity_ad_gain),
                        SpanStyle(color = LocalAppTheme.current.typography.highlightColor),
                    ),
                    stringResource(R.string.generic_know_more),
                    SpanStyle(textDecoration = TextDecoration.Underline),
                ),
                style = LocalAppTheme.current.typography.caption.merge(
                    TextStyle(
                        fontSize = TextSizes.caption,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = Typography.fontFamily,
                    )
                ),
            )
        }
    }
}
