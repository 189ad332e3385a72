package app.di3

import feedback.FeedbackRepository
import feedbacks.FeedbacksDataViewModel

/**
 * Needs only a FeedbackRepository resolved from the scope, no caller parameters.
 */
object RepositoryViewModelDefinition : Function2<w50.c_2, t50.a_2, FeedbacksDataViewModel> {
    override fun invoke(scope: w50.c_2, params: t50.a_2): FeedbacksDataViewModel {
        return FeedbacksDataViewModel(scope.a(null, FeedbackRepository::class, null))
    }
}
