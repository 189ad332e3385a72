/*
 * Builds a FeedbacksDataViewModel around the FeedbackRepository resolved from the scope and reads
 * no call-site parameters.
 */
package app.di3

import feedback.FeedbackRepository
import feedbacks.FeedbacksDataViewModel

object RepositoryViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FeedbacksDataViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): FeedbacksDataViewModel {
        return FeedbacksDataViewModel(scope.get(FeedbackRepository::class, null, null))
    }
}
