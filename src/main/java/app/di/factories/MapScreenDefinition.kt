/*
 * Koin definition function that builds an AuthViewModel from five dependencies resolved from the
 * scope by inferred type. If any one of them has no definition, Koin's get throws during creation.
 */
package app.di.factories

import auth.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MapScreenDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AuthViewModel {
        return AuthViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = MapScreenDefinition()
    }
}
