/*
 * Renders a scrolling profile sheet from a UserProfileState. ProfileForm collects each of the
 * state's flows through lcScope, picks a color scheme from the visibility flag, and stacks the
 * sections inside a BottomSheetOverlay and a ContentSurface. The sections defined here each draw
 * an uppercased bold header in the theme's title color and then their body, two of them inside a
 * SheetSurface. Composable lambdas held by the state are invoked during composition to yield
 * AnnotatedStrings before they are passed down. Taps on the website text go back out through
 * WebsiteListener.onUrlChanged.
 */
package app.charger.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.SheetSurface
import app.design.LocalAppTheme
import app.ui2.TextSizes
import app.ui2.Typography
import app.ui.BottomSheetOverlay
import app.compose.surface.ContentSurface
import app.ui.DefaultColorScheme
import app.ui.HighlightedColorScheme
import app.ui.lcScope
import app.ui.optionalClickable
import app.ui.pluralString
import com.norvirio.android.R

@Composable
fun ProfileForm(listener: WebsiteListener, viewModel: UserProfileState) {
    // The mutable flow is only read here: true selects HighlightedColorScheme below, and false
    // selects DefaultColorScheme.
    val isVisible by viewModel.isVisible().lcScope()
    val avatar by viewModel.avatar.lcScope()
    val hint by viewModel.hint.lcScope()
    val description by viewModel.description.lcScope()
    val label by viewModel.label.lcScope()
    val scrollFraction by viewModel.scrollFraction.lcScope()
    val icon by viewModel.icon.lcScope()
    val trailingContent by viewModel.trailingContent.lcScope()
    val subtitleResId by viewModel.subtitleResId.lcScope()
    val maxLength by viewModel.maxLength.lcScope()
    val minLength by viewModel.minLength.lcScope()
    val titleResId by viewModel.titleResId.lcScope()
    val extraContent by viewModel.extraContent.lcScope()
    // Remembered, so the scroll position survives the recompositions caused by any of the
    // collected values changing.
    val scrollState = rememberScrollState()
    val colorScheme = if (isVisible) HighlightedColorScheme else DefaultColorScheme
    BottomSheetOverlay {
        ContentSurface(colorScheme = colorScheme) {
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                ProfileHeader(avatar, hint)
                // Arguments are positional: icon fills TitleHeader's vehicles parameter, and the
                // result of invoking trailingContent fills its hint parameter.
                TitleHeader(
                    scrollFraction,
                    icon,
                    trailingContent(),
                    subtitleResId,
                    maxLength,
                    minLength,
                    titleResId
                )
                PersonalDescription(description)
                // Each stored lambda is composable, so it is called here, during composition, to
                // build the list of AnnotatedStrings. The list's size then drives the plural
                // header.
                VehicleCount(extraContent.map { it() })
                // The displayed text comes from label, and the listener's onUrlChanged serves as
                // the click callback.
                WebsiteField(label, listener::onUrlChanged)
            }
        }
    }
}

@Composable
fun TitleHeader(
    scrollFraction: Float,
    vehicles: AnnotatedString,
    hint: AnnotatedString,
    subtitleResId: Int,
    maxLength: Int,
    minLength: Int,
    titleResId: Int
) {
    // Uppercased at draw time, so the header shows in capitals whatever case the resource text
    // uses.
    Text(
        text = stringResource(R.string.user_profile_activity_title_other).uppercase(),
        modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 16.dp),
        style = TextStyle(
            fontSize = TextSizes.textSize13,
            fontWeight = FontWeight.Bold,
            fontFamily = Typography.interFamily
        ).copy(color = LocalAppTheme.current.colors.title)
    )
    // All seven values are forwarded unchanged to ProfileStats inside the sheet surface.
    SheetSurface {
        ProfileStats(scrollFraction, vehicles, hint, subtitleResId, maxLength, minLength, titleResId)
    }
}

@Composable
fun PersonalDescription(description: String) {
    // Uses 8 dp side padding and no bottom padding, unlike the other section headers, so the 16 dp
    // padding of the body text sets the gap below.
    Text(
        text = stringResource(R.string.account_personal_description).uppercase(),
        modifier = Modifier.padding(start = 8.dp, top = 36.dp, end = 8.dp),
        style = TextStyle(
            fontSize = TextSizes.textSize13,
            fontWeight = FontWeight.Bold,
            fontFamily = Typography.interFamily
        ).copy(color = LocalAppTheme.current.colors.title)
    )
    Text(
        text = description,
        modifier = Modifier.padding(16.dp),
        style = TextStyle(
            fontSize = TextSizes.textSize15,
            fontWeight = FontWeight.Normal,
            fontFamily = Typography.jakartaFamily
        ).copy(color = LocalAppTheme.current.colors.body)
    )
}

/**
 * One list row: the text with 16 dp padding, followed by a divider indented 16 dp unless
 * hideDivider is true.
 */
@Composable
fun SectionItem(content: AnnotatedString, hideDivider: Boolean) {
    Column {
        Text(
            text = content,
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.jakartaFamily
            ).copy(color = LocalAppTheme.current.colors.title)
        )
        if (!hideDivider) {
            Divider(color = LocalAppTheme.current.colors.divider, startIndent = 16.dp)
        }
    }
}

@Composable
fun VehicleCount(vehicles: List<AnnotatedString>) {
    // The plural resource is looked up with the list size as its quantity, so the wording follows
    // how many entries there are. An empty list still draws this header above an empty surface.
    Text(
        text = pluralString(R.plurals.generic_vehicle, vehicles.size).uppercase(),
        modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 16.dp),
        style = TextStyle(
            fontSize = TextSizes.textSize13,
            fontWeight = FontWeight.Bold,
            fontFamily = Typography.interFamily
        ).copy(color = LocalAppTheme.current.colors.title)
    )
    SheetSurface {
        Column {
            // The index is compared against size - 1: for three vehicles, rows 0 and 1 get a
            // divider and row 2 does not.
            vehicles.forEachIndexed { index, vehicle ->
                // The last entry is shown without a divider below it
                SectionItem(vehicle, index == vehicles.size - 1)
            }
        }
    }
}

@Composable
fun WebsiteField(text: String, onChange: (String) -> Unit) {
    Text(
        text = stringResource(R.string.fields_user_website_placeholder).uppercase(),
        modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
        style = TextStyle(
            fontSize = TextSizes.textSize13,
            fontWeight = FontWeight.Bold,
            fontFamily = Typography.interFamily
        ).copy(color = LocalAppTheme.current.colors.title)
    )
    // A tap passes the displayed text itself, not edited input, to onChange. The text is centered
    // and drawn in the theme's link accent color.
    Text(
        text = text,
        modifier = Modifier.padding(16.dp).optionalClickable(onClick = { onChange(text) }),
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = TextSizes.textSize17,
            fontWeight = FontWeight.Normal,
            fontFamily = Typography.jakartaFamily
        ).copy(color = LocalAppTheme.current.accents.link)
    )
}
