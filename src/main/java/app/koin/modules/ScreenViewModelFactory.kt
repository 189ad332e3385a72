/*
 * Koin factory that pairs two rating steps into a RatingViewModelPair: the StarsStep at parameter
 * index 0 becomes the global step and the SlidersStep at index 1 the specific step.
 */
package app.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rating2.StarsStep
import rating.RatingViewModelPair
import rating2.SlidersStep

object ScreenViewModelFactory : Function2<Scope, ParametersHolder, RatingViewModelPair> {
    override fun invoke(scope: Scope, params: ParametersHolder): RatingViewModelPair {
        return RatingViewModelPair(
            ratingStepGlobalVM = params.elementAt<StarsStep>(0, StarsStep::class),
            ratingStepSpecificVM = params.elementAt<SlidersStep>(1, SlidersStep::class)
        )
    }
}
