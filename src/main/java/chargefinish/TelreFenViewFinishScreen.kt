/*
 * Shows the summary of a stopped remote charge from TelreFenFinishViewModel. The pool name,
 * energy, duration and price are stacked in a centred column on a panel, followed by a feedback
 * button and a close button wired to the listener. The price is collected as state, so its line
 * appears once the view model sets it and changes with each new value.
 */
package chargefinish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.DurationStyle
import app.format.formatDuration
import app.format.formatPower
import app.ui.components2.PanelScreen
import com.norvirio.android.R
import price.PowerFormatter
import telrefen2.TelreFenListener

/** The stopped charge: its pool, energy, duration and (once computed) price, with feedback and close actions. */
@Composable
fun TelreFenViewFinishScreen(listener: TelreFenListener, viewModel: TelreFenFinishViewModel) {
    val session = viewModel.session
    val price = viewModel.price.collectAsState().value
    // A span where the end comes before the start is clamped to zero before formatting.
    val duration = formatDuration((session.endDate - session.startDate).coerceAtLeast(0.0), LocalContext.current, DurationStyle.SHORT, false)
    PanelScreen(title = stringResource(R.string.remote_charge_stopped), content = { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With no pool there is no name line.
            session.pool?.let { Text(it.name) }
            // power is formatted as a float and always given a fixed " kWh" unit.
            Text(stringResource(R.string.user_charge_energy_consumed) + ": " + session.power.toFloat().formatPower() + " kWh")
            Text(stringResource(R.string.user_charge_duration) + ": " + duration)
            // While the price is null, its line is left out.
            price?.let { Text(PowerFormatter.formatPrice(it, true)) }
            Button(onClick = listener::onFeedbackClick) { Text(stringResource(R.string.generic_describe_feedback)) }
            Button(onClick = listener::finishWithResult) { Text(stringResource(R.string.generic_actions_close)) }
        }
    })
}
