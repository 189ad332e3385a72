/*
 * Pairs a title text with a value text for one summary cell.
 */
package app.simulator.estimation

import text.Text

data class CostSimulationResultSummaryViewModel(
    val title: Text,
    val value: Text
)
