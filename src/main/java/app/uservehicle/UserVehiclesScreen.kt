/*
 * Draws the user's vehicle list inside a dismissible bottom sheet: dismissing calls onBack, and
 * the sheet header holds a floating add button that calls onAddClick. The body is a Scaffold whose
 * top bar shows a pluralised vehicle count and whose content is the shared consumption list, both
 * fed from the same VehicleScreenState.
 */
package app.uservehicle

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.modifier.bottomContentLayout
import app.theme.LocalMapTheme
import app.ui.BottomSheetOverlay
import app.ui.components2.TopBar as SheetHeader
import app.ui.components3.ButtonContent
import app.ui.compose.floatingActionButtonWithState
import app.ui.consumption.VehicleConsumptionScreen
import app.ui.consumption.VehicleListener
import app.ui.consumption.VehicleScreenState
import app.ui.pluralString
import app.ui.rememberScope
import com.norvirio.android.R
import text.FormatText

@Composable
fun UserVehiclesScreen(viewModel: VehicleScreenState, listener: VehicleListener) {
    // The title's count comes from this value's list size, so one vehicle picks the singular form
    // and three pick the plural.
    val vehicles = rememberScope(viewModel.vehicles)

    BottomSheetOverlay(
        onDismissed = listener::onBack,
        header = {
            floatingActionButtonWithState(
                modifier = Modifier.bottomContentLayout().padding(8.dp),
                state = ButtonContent(
                    iconImage = ComposeImageResourceColored(R.drawable.design_ic_plus, tint = null),
                    style = { LocalMapTheme.current.white.color },
                    title = FormatText(R.string.generic_add_vehicle),
                ),
                onClick = listener::onAddClick,
            )
        },
    ) {
        Scaffold(
            modifier = Modifier.wrapContentHeight(),
            topBar = {
                SheetHeader(
                    title = pluralString(
                        pluralId = R.plurals.generic_vehicle,
                        quantity = vehicles.value.size,
                    ),
                )
            },
        ) {
            VehicleConsumptionScreen(viewModel, listener)
        }
    }
}
