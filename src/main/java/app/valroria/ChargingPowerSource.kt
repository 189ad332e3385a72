/*
 * Exposes the charging-power slider position as an Int StateFlow, which ChargingPowerSlider reads.
 */
package app.valroria

import kotlinx.coroutines.flow.StateFlow

interface ChargingPowerSource {
    val threadContextResolver: StateFlow<Int>
}
