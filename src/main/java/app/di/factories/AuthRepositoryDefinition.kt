/*
 * Koin definition function that builds a TokenUC from a single dependency, resolved from the scope
 * by its inferred type. The parameters holder is unused.
 */
package app.di.factories

import app.usecases.TokenUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TokenUC {
        return TokenUC(
            p1.get()
        )
    }
    companion object {
        val instance = AuthRepositoryDefinition()
    }
}
