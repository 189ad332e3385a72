/*
 * Builds the filter settings column: a savings section, a free switch, a maximum-price switch and
 * an amenities switch, each in its own ContentSurface. Six FilterViewModel flows are collected, so
 * any emission recomposes the screen. Every user action goes straight to the
 * SettingsActionListener. Two sections expand or collapse with a fade and a vertical slide,
 * depending on switch state.
 */
package app.valroria

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import app.compose.surface.ContentSurface
import app.theme.LocalAppTheme
import app.ui.SwitchLine
import androidx.compose.runtime.collectAsState
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun FilterScreen(
    modifier: Modifier = Modifier,
    viewModel: FilterViewModel,
    listener: SettingsActionListener
) {
    // Each flow is collected once at the top because some values are read in several places below,
    // such as the discount switch and its visibility check.
    val discountStations = viewModel.discountStations().collectAsState()
    val savings = viewModel.savings().collectAsState()
    val save = viewModel.freeSwitch().collectAsState()
    val amenities = viewModel.amenities().collectAsState()
    val maxPrice = viewModel.maxPrice().collectAsState()
    val maxPriceEnabled = viewModel.maxPriceEnabled().collectAsState()

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {

        Text(
            text = stringResource(R.string.generic_savings).uppercase(),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 36.dp,
                end = 16.dp
            ),
            style = LocalAppTheme.current.typography.body.merge(
                TextStyle(
                    fontSize = TextSizes.textSize13,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Typography.jakartaFamily
                )
            )
        )

        // Only this first surface is padded on every side. The later ones leave out top padding,
        // so stacked sections keep a 16dp gap instead of 32dp.
        ContentSurface(modifier = Modifier.padding(16.dp)) {
            Column {
                SwitchLine(
                    item = discountStations.value,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    onCheckedChange = listener::onLocationToggle
                )

                // When the line has no switch, the savings list is always shown; otherwise it
                // follows the checked flag. For example, with hasSwitch true and checked false,
                // the list collapses toward the top.
                AnimatedVisibility(
                    visible = if (discountStations.value.hasSwitch) discountStations.value.checked else true,
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
                ) {
                    // The listener object itself is passed as the item click handler, so savings
                    // items report to the same listener that handles the toggles.
                    DiscountStationsContent(
                        items = savings.value,
                        onItemClick = listener
                    )
                }
            }
        }

        ContentSurface(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)
        ) {
            Column {
                SwitchLine(
                    item = save.value,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    onCheckedChange = listener::onFreeSwitchToggle
                )
            }
        }

        ContentSurface(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)
        ) {
            Column {
                SwitchLine(
                    item = maxPrice.value,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    onCheckedChange = listener::onMaxKilowattHourPriceSwitchToggle
                )

                // Here visibility follows checked directly, without the hasSwitch test used for
                // the discount section. The content it reveals reads a separate flow,
                // maxPriceEnabled.
                AnimatedVisibility(
                    visible = maxPrice.value.checked,
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
                ) {
                    MaxPriceContent(
                        item = maxPriceEnabled.value,
                        onClick = listener::onMaxKilowattHourPriceClick
                    )
                }
            }
        }

        ContentSurface(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)
        ) {
            // This surface holds only the switch line, and toggling it just notifies the listener.
            SwitchLine(
                item = amenities.value,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                onCheckedChange = listener::onAmenitiesToggle
            )
        }
    }
}
