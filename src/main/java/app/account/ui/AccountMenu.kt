/*
 * Renders the account menu as an uppercase section heading above a content surface that stacks
 * four tappable rows: personal info, password, vehicles and public profile. Each row is a route
 * fed a ChipItemModel with a label, a tinted leading icon and, for the first three rows, badge set
 * to true. Every row's click handler is built from the same SettingsListener, so the composable
 * keeps no state of its own and only forwards taps. Test tags on the personal info, vehicles and
 * public profile rows let UI tests find them.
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
import app.theme.ColorSchemeFactory
import androidx.compose.ui.res.pluralStringResource
import app.ui.screens.route
import app.ui2.TextSizes
import app.ui2.Typography
import app.ui.components3.ChipItemModel
import app.compose.image.ComposeImageResourceColored
import com.norvirio.android.R

@Composable
fun AccountMenu(
    listener: SettingsListener,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label is uppercased at runtime from the string resource, so translations can be
        // stored in normal case; the gray x700 colour is layered onto the base size, weight and
        // family through copy.
        Text(
            text = stringResource(R.string.user_profile_toggle_account).uppercase(),
            style = TextStyle(fontSize = TextSizes.textSize13, fontWeight = FontWeight.Bold, fontFamily = Typography.jakartaFamily)
                .copy(color = ColorSchemeFactory.current.gray.x700),
            modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
        )
        // The surface is padded 16dp on every side, while the heading above uses 36dp only at the
        // top to set it apart from earlier content.
        contentSurface(Modifier.padding(16.dp)) {
            Column {
                route(
                    modifier = Modifier.testTag(TestTag.PERSONAL_INFO.tag),
                    model = ChipItemModel(
                        text = stringResource(R.string.user_account_view_personnal_title),
                        leadingIcons = listOf(ComposeImageResourceColored(R.drawable.design_ic_user_out, PersonalInfoTint)),
                        badge = true,
                    ),
                    onClick = PersonalInfoClick(listener),
                )
                // This row has no test tag, unlike the other three, so tests cannot select it by
                // tag.
                route(
                    model = ChipItemModel(
                        text = stringResource(R.string.generic_password),
                        leadingIcons = listOf(ComposeImageResourceColored(R.drawable.design_ic_lock_open_out, PasswordTint)),
                        badge = true,
                    ),
                    onClick = PasswordClick(listener),
                )
                route(
                    modifier = Modifier.testTag(TestTag.VEHICLES.tag),
                    model = ChipItemModel(
                        text = pluralStringResource(R.plurals.generic_vehicle, 999), // fixed count only selects the plural form
                        leadingIcons = listOf(ComposeImageResourceColored(R.drawable.design_ic_car_out, VehiclesTint)),
                        badge = true,
                    ),
                    onClick = VehiclesClick(listener),
                )
                // badge is not passed here, so this row takes ChipItemModel's default for badge,
                // unlike the three rows above.
                route(
                    modifier = Modifier.testTag(TestTag.PUBLIC_INFO.tag),
                    model = ChipItemModel(
                        text = stringResource(R.string.user_profile_menu_public_profile),
                        leadingIcons = listOf(ComposeImageResourceColored(R.drawable.design_ic_eye_out, PublicProfileTint)),
                    ),
                    onClick = PublicProfileClick(listener),
                )
            }
        }
    }
}
