/*
 * Exposes the observable values that the three-cell results row renders.
 */
package app.simulator.estimation

import app.pricing.ui.SyvoRoValuesViewModel
import kotlinx.coroutines.flow.StateFlow

interface CostSimulationResultsProvider {
    val costSimulationResults: StateFlow<SyvoRoValuesViewModel>
}
