/*
 * Renders the settings section: an uppercase heading, a surface holding the newsletter switch and
 * a second surface holding a notifications row. The switch's checked value is read from the view
 * model's newsletterEnabled flow, and its toggle is handed straight to
 * listener.setNewsletterSubscribed. The notifications row forwards its tap to the same listener
 * through NotificationsClickRef, with its bell icon tinted by SubtitleTextStyle.
 */
package app.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface
import app.semantics.testTag
import app.testing.TestTag
import app.drawing.createBuilder
import app.theme.ColorSchemeFactory
import app.ui.SaveToggle
import app.ui.SwitchLineViewModel
import androidx.compose.runtime.collectAsState
import app.ui.screens.route
import app.ui.components3.ChipItemModel
import app.compose.image.ComposeImageResourceColored
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R
import home.HomeViewContract
import home.HomeViewModelContract

@Composable
fun SettingsScreen(
    viewModel: HomeViewModelContract,
    listener: HomeViewContract,
) {
    // collectAsState subscribes while this composable stays in the composition and triggers a
    // recomposition on each emission, so the SwitchLineViewModel below is rebuilt with the latest
    // value.
    val newsletterEnabled = viewModel.newsletterEnabled.collectAsState()
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.generic_settings).uppercase(),
            style = TextStyle(fontSize = TextSizes.textSize13, fontWeight = FontWeight.Bold, fontFamily = Typography.jakartaFamily)
                .copy(color = ColorSchemeFactory.current.gray.x700),
            modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
        )
        contentSurface(Modifier.padding(16.dp)) {
            // The modifier chain applies 4dp vertical padding and then 12dp horizontal padding
            // before tagging, so the test tag covers the padded area.
            SaveToggle(
                modifier = Modifier.padding(vertical = 4.dp).padding(horizontal = 12.dp).testTag(TestTag.SUBS_NEWSLETTER.tag),
                viewModel = SwitchLineViewModel(isChecked = newsletterEnabled.value, text = { stringResource(R.string.generic_allow_newsletter).createBuilder().toAnnotatedString() }),
                onToggle = listener::setNewsletterSubscribed,
            )
        }
        // This surface has 8dp vertical padding instead of 16dp on all sides, which keeps it
        // closer to the newsletter surface above.
        contentSurface(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            route(
                modifier = Modifier.testTag(TestTag.NOTIFICATIONS.tag),
                model = ChipItemModel(
                    text = stringResource(R.string.generic_notifications),
                    leadingIcons = listOf(ComposeImageResourceColored(R.drawable.design_ic_bell_out, { SubtitleTextStyle() })),
                ),
                onClick = NotificationsClickRef(listener)
            )
        }
    }
}
