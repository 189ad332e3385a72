/*
 * Lays the map filter sections out in one scrolling column of the given width, driven by a single
 * view model. Each section reports through a listener method, so the listener holds every change,
 * while the view model's flows feed back what is shown.
 */
package app.filter.options

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.feedback.card.SubtitleLabel
import app.filter.ui.FilterListener
import app.filter.ui.FilterViewModel
import app.theme.ColorSchemeFactory
import app.ui.components3.ButtonState
import app.ui.rememberScope
import app.valroria.ChargemapPassSettings
import app.valroria.ChargingPowerSlider
import app.valroria.ConnectorFilter
import app.valroria.FilterScreen
import app.valroria.HsSwitchScreen
import app.valroria.NetworkFilterScreen
import app.valroria.OtherFilterList
import app.valroria.RatingTabs
import com.norvirio.android.R

/**
 * The map filters' sections, one under the other in the sheet's scrolling column: reset,
 * connectors, charging power, rating, others (open 24/7, highways), savings (free charging, priced per kWh, maximum price), pass and remote charge, the
 * included and excluded networks, and the out-of-order stations switch.
 */
@Composable
fun FilterList(viewModel: FilterViewModel, listener: FilterListener, width: Dp, scrollState: ScrollState) {
    // Observed so the reset row appears while any filter is set and disappears after a reset.
    val resetVisible by rememberScope(viewModel.isResetVisible)
    // The caller owns scrollState, so it can scroll the column, for example to savings.
    Column(Modifier.width(width).verticalScroll(scrollState).padding(bottom = 16.dp)) {
        if (resetVisible) {
            // The reset row uses a gray reset icon and calls resetFilters.
            SubtitleLabel(
                modifier = Modifier.padding(8.dp),
                viewModel = ButtonState(
                    stringResource(R.string.generic_reset),
                    ComposeImageResourceColored(R.drawable.design_ic_reset) { ColorSchemeFactory.current.gray.color }
                ),
                onClick = listener::resetFilters
            )
        }
        // Toggling a connector passes its position in the grid.
        ConnectorFilter(viewModel, listener::toggleItem)
        // The slider reports both the chosen step and a power lookup for each step's label.
        ChargingPowerSlider(viewModel, listener::onSliderChange, listener::onSliderValue)
        // The rating tabs report their selected index.
        RatingTabs(viewModel, listener::setSelectedIndex)
        // The other filters report the index and checked state of a line.
        OtherFilterList(viewModel, listener::setItemChecked)
        // The savings section takes the whole listener.
        FilterScreen(viewModel = viewModel, listener = listener)
        // The first callback is a no-op here.
        ChargemapPassSettings(viewModel, {}, listener::setSaveEnabled, listener::setFilterActive)
        // The networks section takes the whole listener to add, select and remove networks.
        NetworkFilterScreen(viewModel, listener)
        // The out-of-order switch reports through setExpanded.
        HsSwitchScreen(viewModel, listener::setExpanded)
    }
}
