/*
 * Builds a FeedbackStepDurationVM around the FeedbackViewModel passed as a call parameter; nothing
 * is taken from the scope.
 */
package app.di9

import feedback.pages.FeedbackStepDurationVM
import feedback4.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackStepDurationDefinition : (Scope, ParametersHolder) -> FeedbackStepDurationVM {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackStepDurationVM {
        // Destructuring reads parameter 0 and casts it, so the FeedbackViewModel must come first.
        val (feedbackViewModel: FeedbackViewModel) = params
        return FeedbackStepDurationVM(
            feedbackViewModel,
        )
    }

}
