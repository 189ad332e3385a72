/*
 * Bundles three simulation summaries, one each for energy, duration and cost.
 */
package app.pricing.ui

import app.simulator.estimation.CostSimulationResultSummaryViewModel

data class SyvoRoValuesViewModel(
    val energy: CostSimulationResultSummaryViewModel,
    val duration: CostSimulationResultSummaryViewModel,
    val cost: CostSimulationResultSummaryViewModel
)
