/*
 * Exposes a nullable price-composition flow and a Boolean enabled flow for collection.
 */
package app.battery.ui

import app.pricing.ui.PriceCompositionViewModel
import kotlinx.coroutines.flow.StateFlow

interface StateHolder {

    val components: StateFlow<PriceCompositionViewModel?>
    val isEnabledFlow: StateFlow<Boolean>
}
