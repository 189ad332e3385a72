/*
 * Builds a FeedbackStepVehicleVM from the FeedbackViewModel given as the first call parameter and
 * a second argument resolved from the scope by type.
 */
package app.di9

import feedback.pages.FeedbackStepVehicleVM
import feedback4.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackStepSummaryDefinition : (Scope, ParametersHolder) -> FeedbackStepVehicleVM {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackStepVehicleVM {
        return with(scope) {
            // The call parameter is read inside with(scope) so that the following get() resolves
            // against this scope.
            val (feedbackViewModel: FeedbackViewModel) = params
            FeedbackStepVehicleVM(
                feedbackViewModel,
                get(),
            )
        }
    }

}
