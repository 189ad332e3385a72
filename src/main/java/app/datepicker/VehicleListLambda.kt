/*
 * Composable callable that renders AddVehicleButton, passing the question view model as viewModel
 * and the feedback contract as listener.
 */
package app.datepicker

import androidx.compose.runtime.Composable
import belnotia.FeedbackScreenContract
import pickers.QuestionViewModel as FeedbackPagesViewModel

class VehicleListLambda(val state: FeedbackPagesViewModel,
val viewModel: FeedbackScreenContract) {

    @Composable
    operator fun invoke() {
        AddVehicleButton(viewModel = state, listener = viewModel)
    }
}
