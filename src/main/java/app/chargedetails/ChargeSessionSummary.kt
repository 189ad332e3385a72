/*
 * Shows a charge session summary on a padded surface as a column of label and value rows: start,
 * end, duration and energy consumed, then the total price in bold with the item's extra text as a
 * helper. Each label comes from a string resource and each value is read straight from the
 * ChargeDetailsItem.
 */
package app.chargedetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charge.details.ChargeDetailsItem
import app.compose.surface.contentSurface
import app.ui.keyValueRow
import com.norvirio.android.R

@Composable
fun ChargeSummaryContent(viewModel: ChargeDetailsItem) {
    contentSurface(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
        Column {
            keyValueRow(
                key = stringResource(R.string.user_charge_start_date),
                value = viewModel.start
            )
            keyValueRow(
                key = stringResource(R.string.user_charge_end_date),
                value = viewModel.end
            )
            keyValueRow(
                key = stringResource(R.string.user_charge_duration),
                value = viewModel.duration
            )
            // The divider on the energy row sets the session details apart from the total row
            // below it.
            keyValueRow(
                key = stringResource(R.string.user_charge_energy_consumed),
                value = viewModel.energy, divider = true
            )
            // A null price is shown as an empty value, so the total label still appears.
            keyValueRow(
                key = stringResource(id = R.string.charges_total),
                value = viewModel.price ?: "",
                helper = viewModel.extra,
                bold = true
            )
        }
    }
}
