/*
 * Reads a FeedbackStepTimeVM and a FeedbackStepDurationVM, in that positional order, from the call
 * parameters, then builds a FeedbackScreenViewModel with no constructor arguments.
 */
package app.di9

import feedback.pages.FeedbackStepDurationVM
import feedback.pages.FeedbackStepTimeVM
import feedback4.FeedbackScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackStepDefinition : (Scope, ParametersHolder) -> FeedbackScreenViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackScreenViewModel {
        // Both step view models must be supplied as parameters
        val (feedbackStepDateVM: FeedbackStepTimeVM, feedbackStepDurationVM: FeedbackStepDurationVM) = params

        return FeedbackScreenViewModel()
    }

}
