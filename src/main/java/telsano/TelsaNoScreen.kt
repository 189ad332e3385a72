/*
 * Renders the step settings bottom sheet from the view model's settings flow. Two cards each pair
 * a switch with a value row, and the single tab field of the state decides which row is open.
 * Because both switches are derived from that one value, at most one card is expanded, and while
 * tab is None only the helper text shows. The screen changes no state itself. Toggles, picker
 * taps, back and OK are all forwarded to the TelsaNoListener, and any change returns through the
 * flow as a recomposition.
 */
package telsano

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.DurationStyle
import app.format.formatDuration
import app.planner.InfoText
import app.text.asBodyText
import app.text.asLabelText
import app.theme.LocalColorScheme
import app.ui.AppBottomSheet
import app.ui.LabelledValue
import app.ui.LabelledValueViewModel
import app.ui.SheetValue
import app.ui.SwitchLine
import app.ui.SwitchLineViewModel
import app.ui.components2.ActionButtons
import app.ui.actions.ActionButtonsViewModel
import app.ui.actions.ButtonViewModel
import navigation.BackButton
import app.ui.bars.TopBar
import app.ui.cards.AppCard
import app.ui.collectAsMutableState
import app.ui.insets.navigationBarPadding
import app.ui.rememberRatingState
import kotlin.math.roundToInt
import telsano.TelsaNoState.TelsaNoTab
import com.norvirio.android.R as AppR
import androidx.compose.ui.zIndex

/**
 * Reads state only from viewModel and passes every user action to listener, so any change to
 * toggle, picker or save behaviour belongs in the listener implementation.
 */
@Composable
fun showTelsaNo(viewModel: TelsaNoViewModel, listener: TelsaNoListener)
{
    // The flow is exposed as Compose state, so each value emitted to settingsState recomposes the
    // sheet. state is read through the delegate on each access, including inside the OK lambda.
    val state by viewModel.settingsState.collectAsMutableState()
    // Scope tied to this composition, handed to listener.showSheet together with sheetState when
    // OK is pressed.
    val scope = rememberCoroutineScope()
    // The sheet opens expanded. The same sheetState object is what the OK handler passes to the
    // listener.
    val sheetState = rememberRatingState(SheetValue.Expanded)

    // System back and the top bar's back button both call listener.onBack.
    AppBottomSheet(
        sheetState = sheetState,
        bottomBar = {
            ActionButtons(
                modifier = Modifier.navigationBarPadding(),
                model = ActionButtonsViewModel(primaryButton = ButtonViewModel(AppR.string.generic_actions_ok)),
                // Hides the sheet first, then saves the settings as they are at that moment
                onPrimaryClick = { listener.showSheet(scope, sheetState) { listener.saveSettings(state) } }
            )
        },
        onBack = listener::onBack
    ) {
        // The whole column scrolls, top bar included. The 96.dp bottom padding adds space below
        // the last item.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalColorScheme.current.background.primary.color, RectangleShape)
                .verticalScroll(rememberScrollState())
                .navigationBarPadding()
                .padding(bottom = 96.dp)
        ) {
            // zIndex(999f) draws the top bar above its sibling elements in this column wherever
            // they overlap.
            TopBar(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp).zIndex(999f),
                title = stringResource(AppR.string.route_step_settings),
                centerTitle = true,
                navigationIcon = { BackButton(onClick = listener::onBack) }
            )

            AppCard(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                Column {
                    // This is a controlled switch. It shows checked only while tab is Duration,
                    // and a toggle only reports the new value to the listener, so the switch moves
                    // only once the listener changes tab.
                    SwitchLine(
                        modifier = Modifier.padding(vertical = 4.dp).padding(horizontal = 12.dp),
                        model = SwitchLineViewModel(
                            isChecked = state.tab == TelsaNoTab.Duration,
                            text = stringResource(AppR.string.route_step_settings_duration_switch).asLabelText()
                        ),
                        onCheckedChange = listener::toggleDuration
                    )
                    // The divider and the duration row appear and disappear with the default
                    // animation whenever tab enters or leaves Duration.
                    AnimatedVisibility(visible = state.tab == TelsaNoTab.Duration) {
                        Divider(color = LocalColorScheme.current.border.light, startIndent = 16.dp)
                        // Shows the duration in medium style without seconds. Tapping the row asks
                        // the listener to open the duration picker.
                        LabelledValue(
                            model = LabelledValueViewModel(
                                stringResource(AppR.string.route_step_settings_duration_label),
                                formatDuration(state.duration, LocalContext.current, DurationStyle.MEDIUM, includeSeconds = false),
                                false
                            ),
                            onClick = listener::pickDuration
                        )
                    }
                }
            }

            AppCard(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                Column {
                    // Works like the duration switch but is checked only for the Energy tab. Since
                    // both switches read the same tab value, when the listener sets tab to Energy
                    // the duration switch is unchecked.
                    SwitchLine(
                        modifier = Modifier.padding(vertical = 4.dp).padding(horizontal = 12.dp),
                        model = SwitchLineViewModel(
                            isChecked = state.tab == TelsaNoTab.Energy,
                            text = stringResource(AppR.string.route_battery_start_level).asLabelText()
                        ),
                        onCheckedChange = listener::toggleEnergy
                    )
                    // Shown only while tab is Energy, so the energy row and the duration row are
                    // never expanded together.
                    AnimatedVisibility(visible = state.tab == TelsaNoTab.Energy) {
                        Divider(color = LocalColorScheme.current.border.light, startIndent = 16.dp)
                        // Energy is treated as a fraction and shown as a rounded percentage, for
                        // example 0.8 becomes "80 %" and 0.456 becomes 45.6, which rounds to "46
                        // %".
                        LabelledValue(
                            model = LabelledValueViewModel(
                                stringResource(AppR.string.route_step_settings_energy_label),
                                "${(state.energy * 100).roundToInt()} %",
                                false
                            ),
                            onClick = listener::pickEnergy
                        )
                    }
                }
            }

            // Helper text, shown while neither duration nor energy is chosen
            AnimatedVisibility(
                visible = state.tab == TelsaNoTab.None,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Fades in when tab becomes None, meaning neither switch is checked, and fades out
                // as soon as either one is selected.
                InfoText(
                    modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 16.dp),
                    text = stringResource(AppR.string.route_step_settings_helper).asBodyText()
                )
            }
        }
    }
}
