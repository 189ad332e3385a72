/*
 * Builds the simulator card: an optional vehicle header, a divider, then either the empty
 * connector content or the pricing list, with an animated time section below. Five flows from the
 * screen state are collected. The data flow is kept as a State object rather than delegated, so it
 * can be handed to the time section and read there.
 */
package app.battery.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.consumption.VehicleScreen as ItemListScreen
import app.compose.surface.contentSurface
import app.connector.identifier.Connector as PricingList
import app.theme.ColorSchemeFactory
import androidx.compose.runtime.collectAsState

@Composable
fun SimulatorScreen(viewModel: ConnectorScreenState, listener: ConnectorScreenView) {
    val list by viewModel.pricingFlow.collectAsState()
    val isStationMode by viewModel.stationFlow.collectAsState()
    val itemState = viewModel.dataFlow.collectAsState()
    val errorsFlow by viewModel.errorsFlow.collectAsState()
    val isLatestVersion by viewModel.isLoadingFlow.collectAsState()
    contentSurface(
        modifier = Modifier.padding(16.dp)
    ) {
        Column {
            // The header appears only while the errors flow holds a value; that value becomes the
            // header's view model and the station flag becomes its vehicle argument.
            errorsFlow?.let { ItemListScreen(
                vehicle = isStationMode,
                viewModel = it
            ) }
            Divider(
                color = ColorSchemeFactory.lazyColorScheme.current.lines.divider,
                startIndent = 16.dp
            )
            // When the flag is false the empty connector content shows; when it is true the
            // pricing list shows, but only once it is non-null.
            when (isLatestVersion) {
                false -> {
                    EmptyConnectorContent(viewModel, listener)
                }
                true -> {
                    // The second argument is true while no time data exists.
                    list?.let { PricingList(it, itemState.value == null, ConnectorClickAction(listener)) }
                }
            }
            AnimatedVisibility(
                visible = itemState.value != null,
                enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
                exit = shrinkVertically() + fadeOut()
            ) {
                AnimatedTimeSection(itemState, listener)
            }
        }
    }
}
