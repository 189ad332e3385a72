/*
 * RouteDetailsViewModel sums a route's legs and steps once, when it is constructed. A changed
 * route therefore needs a new instance. The composable then spreads the three totals across one
 * row, using the profile's distance unit and a medium duration format.
 */
package chart.bar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.format.DurationStyle
import app.format.formatDuration
import app.model.ChargingSettings
import app.model.RouteModel
import app.result.Distance3
import app.session.ConfigHolder
import app.theme.LocalAppTheme
import app.ui2.TextStyles
import com.norvirio.android.R
import pointerinput.formatDistance

/** A route's totals: its distance, its driving time (as the legs count it) and its charge stops. */
class RouteDetailsViewModel(route: RouteModel) {
    /**
     * Adds up each leg's status.meters and wraps the sum in Distance3. An empty leg list gives
     * zero.
     */
    val distance = Distance3(route.allLegs.sumOf { it.status.meters })
    /**
     * The duration total is the sum of each leg's distance field, and it is handed to
     * formatDuration as it is.
     */
    val duration = route.allLegs.sumOf { it.distance }
    /**
     * Only steps that are ChargingSettings count. For example, four steps of which two are
     * ChargingSettings give 2.
     */
    val charges = route.steps.count { it is ChargingSettings }
}

/** A route's totals in one row, in the units and formats of the plan's legs. */
@Composable
fun RouteDetails(modifier: Modifier = Modifier, viewmodel: RouteDetailsViewModel) {
    val style = TextStyles.labelStyle().copy(color = LocalAppTheme.current.gray.text)
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        // The distance unit is read from ConfigHolder's profile on every recomposition.
        Text(formatDistance(viewmodel.distance, false, true, ConfigHolder.getProfile().distanceUnit).toString(), style = style)
        Text(formatDuration(viewmodel.duration, LocalContext.current, DurationStyle.MEDIUM), style = style)
        // The count is used both as the number in the text and as the plural quantity, so 1 picks
        // the singular form.
        Text("${viewmodel.charges} ${pluralStringResource(R.plurals.generic_charge, viewmodel.charges)}", style = style)
    }
}
