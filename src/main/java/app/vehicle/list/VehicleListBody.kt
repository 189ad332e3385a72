/*
 * Builds the screen's toolbar with a plural title chosen from the current number of vehicles and
 * with the TopBarContent action.
 */
package app.vehicle.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.modifiers.topBarPadding
import app.ui.components2.ToolbarComponents
import app.ui.consumption.VehicleItem
import app.ui.consumption.VehicleListener
import app.ui.pluralString
import utils.ScreenUtils
import com.norvirio.android.R

class VehicleListBody(
    private val vehicles: State<List<VehicleItem>>,
    private val listener: VehicleListener,
) {

    @Composable
    operator fun invoke() {

        // On phones the toolbar gets top-bar padding, and on any other screen it uses a bare
        // Modifier.
        when (ScreenUtils.isPhone()) {

            true -> Modifier.topBarPadding()
            false -> Modifier
        }.let {

            // Reading vehicles.value during composition makes the title recompose when the list
            // changes, so a list of 3 selects the plural entry for quantity 3.
            ToolbarComponents.Toolbar(
                modifier = it,
                title = pluralString(R.plurals.generic_vehicle, vehicles.value.size),
                topBarContent = TopBarContent(listener)
            )
        }
    }
}
