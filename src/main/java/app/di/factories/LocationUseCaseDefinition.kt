/*
 * Koin definition function that builds a TokenSourcePair from two dependencies, each resolved from
 * the scope by its inferred type. The passed parameters are ignored.
 */
package app.di.factories

import app.usecases.TokenSourcePair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TokenSourcePair {
        return TokenSourcePair(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = LocationUseCaseDefinition()
    }
}
