/*
 * Renders two filter cards, each a toggle with a list below it that animates in while the toggle
 * is on. It collects four state flows from the view model: two give the toggles' checked states
 * and control the lists' visibility, and the other two supply the list contents. The screen only
 * reads those values. Toggles and list rows report to the TypeUtils listener, and any change comes
 * back through the flows.
 */
package app.valroria

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.SaveToggle
import app.ui.SwitchLineViewModel
import app.ui.pluralString
import app.ui2.FontSizes
import app.ui2.Fonts
import app.drawing.toUiText
import app.theme.ColorSchemeFactory
import app.compose.surface.contentSurface
import java.util.Locale
import com.norvirio.android.R

@Composable
fun NetworkFilterScreen(
    viewModel: FilterPassActions,
    listener: TypeUtils,
) {

    // Each collectAsState recomposes the screen when its flow emits; passCompatible drives the
    // first card and chargemapPassSwitch drives the second.
    val passCompatible by viewModel.telreFenCompatible.collectAsState()
    val chargemapPassSwitch by viewModel.chargemapPassCompatible.collectAsState()
    val chargemapPassCompatibleEvents by viewModel.buyPassEvents.collectAsState()
    val excludedFilterState by viewModel.otherEvents.collectAsState()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The plural form is chosen for the fixed quantity 999, not for the number of networks
        // shown; Locale.ROOT keeps the uppercasing the same in every device language.
        Text(
            pluralString(R.plurals.vellevik_networks_title, 999).uppercase(Locale.ROOT),
            modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
            style = ColorSchemeFactory.lazyColorScheme.current.getTypography().label.merge(
                TextStyle(
                    fontSize = FontSizes.small,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Fonts.regular
                )
            )
        )
        contentSurface(modifier = Modifier.padding(16.dp)) {
            Column {
                SaveToggle(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .padding(horizontal = 12.dp),
                    viewModel = SwitchLineViewModel(
                        isChecked = passCompatible,
                        text = stringResource(R.string.vellevik_filter_selected_networks).toUiText()
                    ),
                    onToggle = listener::onNetworkSwitchChecked,
                )
                // When passCompatible turns true, the list fades in and expands from the top; when
                // it turns false, the list fades out and shrinks toward the top, then leaves
                // composition once hidden.
                AnimatedVisibility(
                    visible = passCompatible,
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
                ) {
                    NetworkList(networks = chargemapPassCompatibleEvents, listener = listener)
                }
            }
        }
        // This card has no top padding because the first card's 16dp bottom padding already
        // separates them, so the gap is 16dp rather than 32dp.
        contentSurface(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            Column {
                SaveToggle(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .padding(horizontal = 12.dp),
                    viewModel = SwitchLineViewModel(
                        isChecked = chargemapPassSwitch,
                        text = stringResource(R.string.vellevik_filter_selected_networks_excluded).toUiText()
                    ),
                    onToggle = ExcludedSwitchCallback(listener),
                )
                // Uses the same animation as the first list but is keyed on chargemapPassSwitch,
                // so the excluded list shows only while the second toggle is on.
                AnimatedVisibility(
                    visible = chargemapPassSwitch,
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
                ) {
                    ExcludedNetworkList(networks = excludedFilterState, listener = listener)
                }
            }
        }
    }
}
