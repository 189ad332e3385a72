/*
 * Builds the "stay connected" section: an uppercase header, a centered description with one
 * highlighted phrase, and a two-column grid of six social network tiles. Each tile gets a
 * SocialLinkAction holding its grid index. That action picks the link by position, so the order of
 * the tile list fixes which link each tile opens. Tinted icons take a composable color lambda,
 * while the illustration icons keep their own colors.
 */
package app.account.ui

import androidx.compose.foundation.layout.Column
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
import app.compose.image.ComposeImageResourceColored
import app.compose.image.ResourceIllustration
import app.screen.SubscriptionScreen
import app.screen.SubscriptionScreenState
import app.theme.ColorSchemeFactory
import app.planner.ItemGrid
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R.drawable as RDrawable
import com.norvirio.android.R.string as RString

/**
 * Social networks section, one grid entry per network opening its link.
 */
@Composable
fun OtherStayContent(
    listener: LinkListener
) {
    // Centers the header, the description and the grid on one vertical axis.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header comes from one format string with a second string substituted into it, then
        // uppercased to match the other section headers.
        Text(
            text = stringResource(RString.other_stay, stringResource(RString.other_stay_connected_bis)).uppercase(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 36.dp,
                end = 16.dp,
            ),
            style = TextStyle(
                fontSize = TextSizes.textSize13,
                fontWeight = FontWeight.Bold,
                fontFamily = Typography.interFamily,
                color = ColorSchemeFactory.current.gray.x700,
            )
        )

        // The second part is both inserted into the sentence and passed as the highlight, so that
        // phrase alone is drawn in medium weight inside normal-weight centered Jakarta text.
        Text(
            text = stringResource(RString.other_social_description_part1, stringResource(RString.other_social_description_part2)).highlightText(
                highlight = stringResource(RString.other_social_description_part2),
                textStyle = SpanStyle(
                    fontWeight = FontWeight.Medium,
                )
            ),
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = TextSizes.textSizeBody,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.jakartaFamily,
                color = ColorSchemeFactory.current.gray.x500,
            )
        )

        // Only the blog tile's title comes from a resource; the other titles are fixed literals.
        val socialTitle = stringResource(RString.bottombar_blog)
        // Positions 0 to 5 must stay in the order that SocialLinkAction expects. Moving an entry
        // makes its tile open another network's link, and an index of 6 or more falls back to the
        // blog link.
        val socialListDisabled = listOf(
            SubscriptionScreenState(
                icon = ComposeImageResourceColored(
                    icon = RDrawable.design_logo_facebook_f,
                    defaultColor = FacebookTint,
                ),
                title = "Facebook"
            ),
            SubscriptionScreenState(
                icon = ComposeImageResourceColored(
                    icon = RDrawable.design_logo_x,
                    defaultColor = XTint,
                ),
                title = "X"
            ),
            SubscriptionScreenState(
                icon = ResourceIllustration(
                    drawableId = RDrawable.design_logo_instagram_colored
                ),
                title = "Instagram"
            ),
            SubscriptionScreenState(
                icon = ComposeImageResourceColored(
                    icon = RDrawable.design_logo_chargemap_colored,
                    defaultColor = BlogTint,
                ),
                title = socialTitle
            ),
            SubscriptionScreenState(
                icon = ResourceIllustration(
                    drawableId = RDrawable.design_ic_linkedin_colored
                ),
                title = "Linkedin"
            ),
            SubscriptionScreenState(
                icon = ResourceIllustration(
                    drawableId = RDrawable.design_logo_youtube_colored
                ),
                title = "Youtube"
            ),
        )

        // With 2 columns the six entries fill three rows. The index given to the item lambda is
        // the entry's position in the list, and it is passed on unchanged to the click action.
        ItemGrid(
            modifier = Modifier.padding(16.dp),
            items = socialListDisabled,
            columns = 2,
            horizontalSpacing = 16.dp,
            verticalSpacing = 16.dp
        ) { index, item ->
            SubscriptionScreen(
                viewModel = item,
                onClick = SocialLinkAction(listener, index),
            )
        }
    }
}
