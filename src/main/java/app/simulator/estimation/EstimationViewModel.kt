/*
 * Extends the coordinate-editing model with an error flow and a need flow, each nullable.
 */
package app.simulator.estimation

import kotlinx.coroutines.flow.StateFlow
import app.simulator.cost.SyvoRoErrorMessageViewModel
import app.simulator.cost.SyvoRoNeedViewModel

interface EstimationViewModel : EditCoordinatesViewModel {
    val optionsFlow: StateFlow<SyvoRoErrorMessageViewModel?>
    val selectedReasonFlow: StateFlow<SyvoRoNeedViewModel?>
}
