package app.datepicker

import androidx.compose.runtime.Composable
import belnotia.FeedbackScreenContract

/**
 * Composable holder that draws the add-vehicle button with the given state and contract.
 */
class VehicleListLambda(val state: FeedbackPagesViewModel,
val viewModel: FeedbackScreenContract) {

    @Composable
    operator fun invoke() {
        VehiclesScreen.AddVehicleButton(viewModel = viewModel, state = state)
    }
}
