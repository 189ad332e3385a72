/*
 * Koin factory that builds a RatingThanksStep from parameter index 0, which must be a
 * TripPoolViewModel; nothing is resolved from the scope.
 */
package app.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rating.TripPoolViewModel
import rating2.RatingThanksStep

object CardViewModelFactory : Function2<Scope, ParametersHolder, RatingThanksStep> {
    override fun invoke(scope: Scope, params: ParametersHolder): RatingThanksStep {
        return RatingThanksStep(
            ratingVM = params.elementAt<TripPoolViewModel>(0, TripPoolViewModel::class)
        )
    }
}
