/*
 * Renders the vehicle consumption screen. It collects the vehicle list and load status from the
 * screen state, and StatusContent handles that status. The list sits in a full-width, vertically
 * scrolling surface.
 */
package app.ui.consumption

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.StatusContent
import app.ui.collectState
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
public fun VehicleConsumptionScreen(viewModel: VehicleScreenState, listener: VehicleListener) {
   // Unlike vehicleState, this is not read through by, so VehicleListScreen receives whatever
   // collectState returns.
   val vehicles = collectState(viewModel.vehicles)
   val vehicleState by collectState(viewModel.vehicleState)
   StatusContent(
      status = vehicleState,
      color = LocalAppColors.current.container.background.color,
   ) {
      // Insets for the navigation bar are applied first, then a further 96.dp of space is added at
      // the bottom.
      Surface(
         modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).navigationBarsPadding().padding(bottom = 96.dp),
         color = LocalAppColors.current.container.background.color,
      ) {
         VehicleListScreen(vehicles, listener)
      }
   }
}
