/*
 * Lays out one planner row. On the left, a picker takes all the remaining width and shows the
 * item's title and its vehicle status. On the right, a 58 dp icon button sits. Every tap goes to
 * the listener. Tapping the picker field selects the stop, and tapping the battery control reports
 * a battery click for this item.
 */
package app.onboarding

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface
import app.route3.ArrivalFormRouteItemViewModel
import app.route3.DepartureFormRouteItemViewModel
import app.route3.PlannerItem
import app.routeplanner.RoutePlanListener
import app.semantics.testTag
import app.theme.ColorSchemeFactory
import app.ui.field.PickerWithViewModel

@Composable
internal fun VehicleSection(
    listener: RoutePlanListener,
    viewModel: PlannerItem,
    stopIndex: Int,
    testTag: String? = null
) {
    Row(Modifier.testTag(testTag).fillMaxWidth().padding(top = 4.dp)) {
        // A weight of 1 makes the picker take all the width left over after the fixed-size icon
        // button is measured.
        PickerWithViewModel(
            Modifier.weight(1f),
            viewModel = viewModel.fieldViewModel,
            label = viewModel.title,
            content = {
                VehicleStatus(
                    listener,
                    viewModel.kind,
                    viewModel.battery,
                    { listener.onBatteryClick(viewModel) },
                    stopIndex
                )
            },
            onClick = {
                listener.onStopSelected(viewModel)
            }
        )
        // The action depends on the item's runtime type. A departure item starts a calculation. An
        // arrival item retries only when `stopIndex` is 1, so an arrival at index 2 does nothing.
        // Any other type ignores the tap.
        IconButton(onClick = {
            when (viewModel) {
                is DepartureFormRouteItemViewModel -> listener.onCalculate()
                is ArrivalFormRouteItemViewModel -> if (stopIndex == 1) listener.onRetry()
                else -> {}
            }
        }) {
            contentSurface(
                Modifier.size(58.dp).padding(start = 4.dp)
            ) {
                // A null kind falls back to the Stop icon, so an icon is always drawn. The null
                // content description leaves the icon without an accessibility label.
                Icon(
                    painter = painterResource((viewModel.kind ?: PlannerItem.PlannerItemKind.Stop).icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    tint = ColorSchemeFactory.lazyColorScheme.current.gray.icon,
                )
            }
        }
    }
}
