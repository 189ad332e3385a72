/*
 * Koin factory that creates a FeedbackStep bound to the TripPoolViewModel passed at parameter
 * index 0; no scope lookups happen.
 */
package app.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rating.TripPoolViewModel
import rating2.FeedbackStep

object HomeViewModelFactory : Function2<Scope, ParametersHolder, FeedbackStep> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackStep {
        return FeedbackStep(
            ratingVM = params.elementAt<TripPoolViewModel>(0, TripPoolViewModel::class)
        )
    }
}
