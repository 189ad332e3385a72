/*
 * Koin factory that creates a StarsStep bound to the TripPoolViewModel passed at parameter index
 * 0; no scope lookups happen.
 */
package app.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rating.TripPoolViewModel
import rating2.StarsStep

object SummaryViewModelFactory : Function2<Scope, ParametersHolder, StarsStep> {
    override fun invoke(scope: Scope, params: ParametersHolder): StarsStep {
        return StarsStep(
            ratingVM = params.elementAt<TripPoolViewModel>(0, TripPoolViewModel::class)
        )
    }
}
