package pricing

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.charge.model.PriceComponent
import app.pricing.ui.NetworkPriceComponentsViewModel
import app.pricing.ui.SyvoRoValuesViewModel
import app.simulator.estimation.CostSimulationResultSummaryViewModel
import app.syvoro.SyvoRoValuesModel
import com.norvirio.android.R
import price.PowerFormatter
import text.FormatText
import text.StringText

/** True when [component] is the last of the [active] components of a price composition. */
fun isLastFeeRow(component: PriceComponent, active: List<PriceComponent>) = active.lastOrNull() == component

/** One row of the price composition: its bar in [barColor], its title and amount in [textColor]. */
fun buildFeeRow(
    component: PriceComponent, barColor: @Composable () -> Color, textColor: @Composable () -> Color,
    isFirst: Boolean, isLast: Boolean
) = NetworkPriceComponentsViewModel(
    barColor, component.percent, StringText(component.title, null, textColor),
    StringText(PowerFormatter.formatPrice(component.amountModel, true), null, textColor), isFirst, isLast
)

/** Energy, duration and cost of a simulation; a missing value, or any value after an error, shows as "-". */
fun buildValuesViewModel(values: SyvoRoValuesModel, hasError: Boolean): SyvoRoValuesViewModel {
    fun summary(title: Int, value: String?) =
        CostSimulationResultSummaryViewModel(FormatText(title), StringText(value?.takeUnless { hasError } ?: "-"))
    val minutes = values.duration?.let { (it.milliseconds / 60_000).toInt() }
    return SyvoRoValuesViewModel(
        summary(R.string.price_component_energy, values.energy?.let { "%.1f kWh".format(it) }),
        summary(R.string.user_charge_duration, minutes?.let { "%dh%02d".format(it / 60, it % 60) }),
        summary(R.string.simulator_cost, values.cost?.let { PowerFormatter.formatPrice(it, true) })
    )
}
