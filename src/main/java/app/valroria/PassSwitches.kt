/*
 * Builds the pass settings card: a Chargemap Pass compatibility switch, an optional second switch
 * and an optional button to buy a pass. Switch states come from PassViewModel flows, while
 * visibility of the second switch comes from the remote config flow. Toggles and the button only
 * forward to the callbacks passed in, so the switches show a new state only after the caller
 * updates the view model's flows.
 */
package app.valroria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.feedback.card.CustomButton
import app.filter.ui.SecondaryColorLambda
import app.theme.ColorSchemeFactory
import app.ui.SaveToggle
import app.ui.SwitchLineViewModel
import app.ui.collectAsUiState
import app.ui.text.createBuilder
import app.compose.image.ComposeImageResourceColored
import app.compose.surface.contentSurface
import app.session.RemoteConfig
import app.ui.components3.ButtonState
import com.norvirio.android.R

@Composable
fun ChargemapPassSettings(viewModel: PassViewModel, onBuyPass: () -> Unit, onChargemapPassCompatibleChecked: (Boolean) -> Unit, onTelreFenCompatibleChecked: (Boolean) -> Unit) {

    // Both switch values are collected as UI state, so a flow emission recomposes the matching
    // switch.
    val chargemapPassCompatible by viewModel.chargemapPassEnabled.collectAsUiState()
    val telreFenCompatible by viewModel.telreFenEnabled.collectAsUiState()
    // Remote config is read as a flow, so a config change can show or hide the second switch
    // without leaving the screen.
    val userFeatures by RemoteConfig.configLazy.collectAsUiState()

    contentSurface(modifier = Modifier.padding(16.dp)) {
        Column(
            modifier = Modifier
        ) {
            // The new value goes straight to onChargemapPassCompatibleChecked; isChecked stays on
            // the flow value until the view model emits again.
            SaveToggle(modifier = Modifier
                .padding(vertical = 4.dp)
                .padding(horizontal = 12.dp),
                viewModel = SwitchLineViewModel(
                    isChecked = chargemapPassCompatible,
                    text = createBuilder(stringResource(R.string.is_chargemap_pass_compatible)),
                    accessibilityIdentifier = "filters-cmp-switch"
                ), onToggle = onChargemapPassCompatibleChecked)

            Divider(color = ColorSchemeFactory.lazyColorScheme.current.ruler.utils, startIndent = 16.dp)

            // The second switch and its divider are drawn only when the remote config flag is
            // true; telreFenCompatible is still collected when it is false.
            if (userFeatures.telreFenEnabled) {
                SaveToggle(modifier = Modifier
                    .padding(vertical = 4.dp)
                    .padding(horizontal = 12.dp),
                    viewModel = SwitchLineViewModel(
                        isChecked = telreFenCompatible,
                        text = createBuilder(stringResource(R.string.remote_charge_compatible))
                    ), onToggle = onTelreFenCompatibleChecked)

                Divider(color = ColorSchemeFactory.lazyColorScheme.current.ruler.utils, startIndent = 16.dp)
            }

            // Called as a plain function on every recomposition, not collected, so a change in its
            // result shows only when something else makes this card recompose.
            if (viewModel.isBuyPassVisible()) {
                Divider(color = ColorSchemeFactory.lazyColorScheme.current.ruler.utils, startIndent = 16.dp)

                // Button colours are passed as lambdas and resolved when the button draws, so they
                // follow the current colour scheme.
                CustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    viewModel = ButtonState(text = stringResource(R.string.order_chargemap_pass),
                        icon = ComposeImageResourceColored(R.drawable.design_ic_arrow_right) { ThemeTextColor() },
                        backgroundColor = { SecondaryColorLambda().invoke() },
                        contentColor = PrimaryColorLambda
                    ),
                    onClick = onBuyPass
                )
            }
        }
    }

}
