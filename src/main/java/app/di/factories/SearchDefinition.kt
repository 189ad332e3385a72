/*
 * Koin definition function that builds a LoginWithIdentifiersUC from two dependencies, each
 * resolved from the scope by its inferred type. The passed parameters are ignored.
 */
package app.di.factories

import app.usecases.LoginWithIdentifiersUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LoginWithIdentifiersUC {
        return LoginWithIdentifiersUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = SearchDefinition()
    }
}
