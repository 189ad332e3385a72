/*
 * Stacks one InfoCard for each network component, then the chargemap component, in a column with
 * 2dp gaps. Each card's height share is weighted by its percent, so percents of 30 and 70 split
 * the height 30/70.
 */
package app.battery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pricing.ui.PriceCompositionViewModel

@Composable
fun ItemList(viewModel: PriceCompositionViewModel) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Compose requires each weight to be positive, so a zero or negative percent throws.
            viewModel.networkComponents.map { item ->
                InfoCard(modifier = Modifier.weight(item.percent),
                    viewModel = item)
            }
            // The extra 1dp spacer appears only when network cards precede the chargemap card,
            // widening that one gap.
            if (viewModel.networkComponents.isNotEmpty()) Spacer(modifier = Modifier
                .height(1.dp))
            InfoCard(modifier = Modifier.weight(viewModel.chargemapComponent.percent),
                viewModel = viewModel.chargemapComponent)
        }
}
