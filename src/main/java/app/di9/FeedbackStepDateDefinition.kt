/*
 * Builds a FeedbackStepTimeVM around the FeedbackViewModel passed as a call parameter; nothing is
 * taken from the scope.
 */
package app.di9

import feedback.pages.FeedbackStepTimeVM
import feedback4.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackStepDateDefinition : (Scope, ParametersHolder) -> FeedbackStepTimeVM {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackStepTimeVM {
        // Destructuring reads parameter 0 and casts it, so the FeedbackViewModel must come first.
        val (feedbackViewModel: FeedbackViewModel) = params
        return FeedbackStepTimeVM(
            feedbackViewModel,
        )
    }

}
