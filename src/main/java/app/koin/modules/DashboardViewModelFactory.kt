/*
 * Koin factory that creates a SlidersStep tied to the TripPoolViewModel passed at parameter index
 * 0; the scope itself is never queried.
 */
package app.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rating.TripPoolViewModel
import rating2.SlidersStep

object DashboardViewModelFactory : Function2<Scope, ParametersHolder, SlidersStep> {
    override fun invoke(scope: Scope, params: ParametersHolder): SlidersStep {
        return SlidersStep(
            ratingVM = params.elementAt<TripPoolViewModel>(0, TripPoolViewModel::class)
        )
    }
}
