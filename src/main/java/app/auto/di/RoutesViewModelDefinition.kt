/*
 * Koin definition function that builds a RoutesViewModel from one scope-resolved dependency.
 * CarModule registers it as a singleton, and the parameters are ignored.
 */
package app.auto.di

import routes.RoutesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RoutesViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RoutesViewModel {
        return RoutesViewModel(
            p1.get(),
        )
    }
    companion object {
        val instance = RoutesViewModelDefinition()
    }
}
