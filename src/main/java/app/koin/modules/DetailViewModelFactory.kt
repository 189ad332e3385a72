/*
 * Koin factory that assembles a RatingFlowViewModel entirely from five positional parameters: the
 * shared TripPoolViewModel, a RatingViewModelPair, then the CommentStep, FeedbackStep and
 * RatingThanksStep instances.
 */
package app.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rating.RatingViewModelPair
import rating.TripPoolViewModel
import rating2.CommentStep
import rating2.FeedbackStep
import rating2.RatingThanksStep
import rating2.RatingFlowViewModel

object DetailViewModelFactory : Function2<Scope, ParametersHolder, RatingFlowViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): RatingFlowViewModel {
        // Each index is read with its expected class, so callers must supply the five values in
        // exactly this order, e.g. the CommentStep at index 2.
        return RatingFlowViewModel(
            ratingVM = params.elementAt<TripPoolViewModel>(0, TripPoolViewModel::class),
            ratingStepsRateVM = params.elementAt<RatingViewModelPair>(1, RatingViewModelPair::class),
            ratingStepCommentVM = params.elementAt<CommentStep>(2, CommentStep::class),
            ratingStepSummaryVM = params.elementAt<FeedbackStep>(3, FeedbackStep::class),
            ratingStepThanksVM = params.elementAt<RatingThanksStep>(4, RatingThanksStep::class)
        )
    }
}
