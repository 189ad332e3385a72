/*
 * Renders the plan settings screen as a scrollable list of settings controls. SettingsScreen puts
 * a vertically scrolling column inside a StatusScreen driven by a SaveViewState. SettingsContent
 * lays out a reset action and then titled sections for networks, speed, battery and trip. Values
 * read from PlanSettingsState through rememberScope feed the switches, chip lists and rows, and
 * each control reports user input to a method or wrapper of PlanSettingsActions. Beyond that, the
 * only state created here is the remembered scroll state, which both the save view state and the
 * column use.
 */
package app.talvevan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.compose.surface.contentSurface
import app.drawing.TextStyles
import app.drawing.toAnnotatedText
import app.feedback.card.SubtitleLabel
import app.planner.StatusIconText
import app.theme.ColorSchemeFactory
import app.ui.ItemRow
import app.ui.SaveToggle
import app.ui.SaveViewState
import app.ui.StatusScreen
import app.ui.SwitchLineViewModel
import app.ui.pluralString
import app.ui.rememberScope
import app.ui.components3.ButtonState
import app.ui.screens.renderChipList
import app.ui2.SettingsFetchListener
import com.norvirio.android.R
import java.util.Locale

@Composable
fun SettingsScreen(listener: PlanSettingsActions, viewModel: PlanSettingsState) {
    // One scroll state goes to both SaveViewState and the column's verticalScroll, so both refer
    // to the same scroll position.
    val scrollState = rememberScrollState()
    // This is a property delegate, so every read of onBoarding goes through getValue on the object
    // that rememberScope returns.
    val onBoarding by rememberScope(viewModel.filterState)
    // hasOnboarding is true only when the observed filter value equals true; any other value, null
    // included if the type allows it, gives false.
    val saveState = SaveViewState(
        title = stringResource(R.string.generic_settings),
        scrollState = scrollState,
        hasOnboarding = onBoarding == true,
        onBoardingContentToSaveText = stringResource(R.string.generic_settings)
    )
    // StatusScreen receives the save state, the listener and a fixed identifier string, and the
    // settings content is placed inside it as its body.
    StatusScreen(saveState, listener, "plnSettingsP-saveBTN") {
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            SettingsContent(viewModel, listener)
        }
    }
}

@Composable
fun SettingsContent(state: PlanSettingsState, actions: PlanSettingsActions): Unit  {
    // Each delegated value below is read where a control uses it, so a control shows whatever its
    // state source holds at that read.
    val pass by rememberScope(state.isSaveEnabled)
    val priority by rememberScope(state.isPrioritizedEnabled)
    val highway by rememberScope(state.isPassUpdated)
    val limited by rememberScope(state.isLimitedEnabled)

    val prioritized by rememberScope(state.selectedNetwork)
    val networks by rememberScope(state.networkInfo)
    val reduce by rememberScope(state.limitedNetworks)
    val selected by rememberScope(state.networkList)

    // Locale.ROOT makes the section titles uppercase the same way whatever the device locale is,
    // so locale-specific case rules do not change the letters.
    val upperCase = Locale.ROOT

    // The reset button sits above all sections, and PrioritizedClickAction wraps actions to handle
    // its click.
    SubtitleLabel(
        modifier = Modifier.padding(8.dp),
        viewModel = ButtonState(
            stringResource(R.string.reset_settings),
            ComposeImageResourceColored(R.drawable.design_ic_reset) { ColorSchemeFactory.current.gray.color }
        ),
        onClick = PrioritizedClickAction(actions)
    )

    // Networks section
    val subtitle = pluralString(R.plurals.vellevik_networks_title, 999)
    // The plural title resource is resolved for a count of 999, and the resulting text is then
    // uppercased to serve as the section header.
    val title = subtitle.uppercase(upperCase)
    // Every section header uses the same padding and the accent style recoloured gray, which keeps
    // all the headers looking alike.
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 8.dp),
        style = SettingsFetchListener.accentStyle().copy(color = ColorSchemeFactory.current.gray.color)
    )
    contentSurface(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)) {
        // This builds content from actions and a second rememberScope over isSaveEnabled, then
        // calls the result right away inside the surface.
        PriorityCmpSwitchContent(actions, rememberScope(state.isSaveEnabled))()
    }

    contentSurface(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The chip list for selectedNetwork reports through PrioritizedNetworksRef, and the
            // networkInfo list reports through LimitedNetworksRef. A divider separates the two
            // lists.
            renderChipList(viewModel = prioritized, listener = PrioritizedNetworksRef(actions))
            Divider(color = ColorSchemeFactory.current.ruler.color)
            renderChipList(viewModel = networks, listener = LimitedNetworksRef(actions))
        }
    }

    // Speed section
    val speedTitle = stringResource(R.string.generic_speed).uppercase(upperCase)
    Text(
        text = speedTitle,
        modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 8.dp),
        style = SettingsFetchListener.accentStyle().copy(color = ColorSchemeFactory.current.gray.color)
    )

    contentSurface(modifier = Modifier.padding(top = 16.dp)) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The switch shows the value of limited, and each toggle is passed to setPassUpdated.
            SaveToggle(
                modifier = Modifier.padding(vertical = 4.dp).padding(horizontal = 12.dp),
                viewModel = SwitchLineViewModel(limited, text = { stringResource(R.string.allow_reduce_speed).toAnnotatedText() }),
                onToggle = actions::setPassUpdated
            )
        }
    }
    // Helper text with an info icon sits right under the surface it explains and is padded on the
    // end only.
    StatusIconText(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp, end = 16.dp),
        text = stringResource(R.string.reduce_speed_helper).toAnnotatedText(),
        icon = app.planner.StatusIcon.InfoCircle
    )

    contentSurface(modifier = Modifier.padding(top = 16.dp)) {
        // The row displays networkList and calls onStart2 when tapped.
        ItemRow(modifier = Modifier.padding(16.dp), viewModel = selected, onClick = actions::onStart2)
    }

    StatusIconText(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp, end = 16.dp),
        text = stringResource(R.string.maximum_speed_helper).toAnnotatedText(),
        icon = app.planner.StatusIcon.InfoCircle
    )

    // Battery section
    val batteryTitle = stringResource(R.string.generic_battery).uppercase(upperCase)
    Text(
        text = batteryTitle,
        modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 8.dp),
        style = SettingsFetchListener.accentStyle().copy(color = ColorSchemeFactory.current.gray.color)
    )
    contentSurface(modifier = Modifier.padding(top = 16.dp)) {
        // The battery row displays limitedNetworks and calls onBackClicked when tapped.
        ItemRow(modifier = Modifier.padding(16.dp), viewModel = reduce, onClick = actions::onBackClicked)
    }

    // Trip section
    val tripTitle = stringResource(R.string.generic_actions_trip).uppercase(upperCase)
    Text(
        text = tripTitle,
        modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 8.dp),
        style = SettingsFetchListener.accentStyle().copy(color = ColorSchemeFactory.current.gray.color)
    )

    contentSurface(modifier = Modifier.padding(top = 16.dp)) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The tolls switch reads priority and reports to setLimitedEnabled, while the highways
            // switch below reads highway (isPassUpdated) and reports to setPrioritizedEnabled.
            SaveToggle(
                modifier = Modifier.padding(vertical = 4.dp).padding(horizontal = 12.dp),
                viewModel = SwitchLineViewModel(priority, text = { stringResource(R.string.vellevik_search_trip_avoid_tolls).toAnnotatedText() }),
                onToggle = actions::setLimitedEnabled
            )
            Divider(color = ColorSchemeFactory.current.ruler.color)
            SaveToggle(
                modifier = Modifier.padding(vertical = 4.dp).padding(horizontal = 12.dp),
                viewModel = SwitchLineViewModel(highway, text = { stringResource(R.string.vellevik_search_trip_avoid_highways).toAnnotatedText() }),
                onToggle = actions::setPrioritizedEnabled
            )
        }
    }
}
