/*
 * Builds the FeedbackStepsViewModel, which joins the shared FeedbackViewModel with the four step
 * view models, plus one dependency resolved from the scope. All five view models come from the
 * caller. Each step definition itself takes a FeedbackViewModel parameter, so the caller builds
 * FeedbackViewModel, then the steps, and then this.
 */
package app.di9

import feedback.pages.FeedbackStepConnectorTypeVM
import feedback.pages.FeedbackStepDurationVM
import feedback.pages.FeedbackStepTimeVM
import feedback.pages.FeedbackStepVehicleVM
import feedback4.FeedbackStepsViewModel
import feedback4.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubmitViewModelDefinition : (Scope, ParametersHolder) -> FeedbackStepsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackStepsViewModel {
        return with(scope) {
            // The parameters are positional: FeedbackViewModel, then the time, duration, vehicle
            // and connector-type steps, which is also the order the constructor receives them.
            val (
                feedbackViewModel: FeedbackViewModel,
                feedbackStepTimeVM: FeedbackStepTimeVM,
                feedbackStepDurationVM: FeedbackStepDurationVM,
                feedbackStepVehicleVM: FeedbackStepVehicleVM,
                feedbackStepConnectorTypeVM: FeedbackStepConnectorTypeVM,
            ) = params
            FeedbackStepsViewModel(
                feedbackViewModel,
                feedbackStepTimeVM,
                feedbackStepDurationVM,
                feedbackStepVehicleVM,
                feedbackStepConnectorTypeVM,
                get()
            )
        }
    }

}
