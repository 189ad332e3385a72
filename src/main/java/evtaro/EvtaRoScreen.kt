/*
 * Draws a scrollable sheet with an info section, the current API label, a button to switch API and
 * a reset button. All text and both loading flags come from the EvtaRoViewModel, and both button
 * clicks go straight to the EvtaRoListener. The screen itself never writes either flow, so
 * anything that changes the loading flags or the labels must happen outside it. Text colours and
 * styles are taken from LocalAppTheme on each composition.
 */
package evtaro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.feedback.card.CustomButton
import app.feedback.card.SecondaryButton
import app.result.SettingsDefaults
import app.theme.LocalAppTheme
import app.typography.BodyTextStyles
import app.typography.TitleTextStyles
import app.ui.SheetSurface
import app.ui.components3.ButtonState
import app.ui.rememberScope

object EvtaRoScreen {
    @Composable
    fun show(listener: EvtaRoListener, viewModel: EvtaRoViewModel) {
        // Both flows are read through rememberScope before the layout is built, and their current
        // values become the isLoading flags of the two buttons below.
        val switchState = viewModel.switchState.rememberScope()
        val resetState = viewModel.resetState.rememberScope()
        // These are plain strings fetched from the view model each time show composes, not state
        // objects.
        val label = viewModel.getApiLabel()
        val switchLabel = viewModel.getSwitchLabel()
        // The scroll position is remembered so it is kept across recompositions of the column.
        val scrollState = rememberScrollState()
        SheetSurface {
            Column(
                modifier = Modifier.verticalScroll(scrollState)
            ) {
                Text(
                    "INFORMATIONS",
                    modifier = Modifier.padding(horizontal = 20.dp).padding(top = 36.dp),
                    style = TitleTextStyles.section().copy(color = LocalAppTheme.current.colors.title)
                )
                Text(
                    SettingsDefaults.infoText(),
                    modifier = Modifier.padding(horizontal = 20.dp).padding(top = 20.dp),
                    style = BodyTextStyles.regular().copy(color = LocalAppTheme.current.accents.secondary.color)
                )
                Text(
                    "CURRENT API",
                    modifier = Modifier.padding(horizontal = 20.dp).padding(top = 36.dp),
                    style = TitleTextStyles.section().copy(color = LocalAppTheme.current.colors.title)
                )
                Text(
                    label,
                    modifier = Modifier.padding(16.dp),
                    style = BodyTextStyles.regular().copy(color = LocalAppTheme.current.text.primary)
                )
                // The label names the other environment: for example, when the text above reads
                // "API PROD", this button reads "SWITCH TO TEST".
                CustomButton(
                    Modifier.padding(horizontal = 20.dp),
                    ButtonState(
                        text = switchLabel,
                        isLoading = switchState.value
                    ),
                    listener::onSwitch
                )
                Text(
                    "ACTIONS",
                    modifier = Modifier.padding(horizontal = 20.dp).padding(top = 36.dp, bottom = 16.dp),
                    style = TitleTextStyles.section().copy(color = LocalAppTheme.current.colors.title)
                )
                // The content colour is passed as a lambda, so the error colour is read from the
                // theme only when that lambda is called.
                SecondaryButton(
                    Modifier.padding(horizontal = 20.dp),
                    ButtonState(
                        text = "/!\\ RESET APPLICATION",
                        isLoading = resetState.value,
                        contentColor = { LocalAppTheme.current.alerts.error }
                    ),
                    listener::onReset
                )
            }
        }
    }
}
