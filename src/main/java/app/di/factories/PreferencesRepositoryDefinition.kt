/*
 * Koin definition function that builds a GetConnectedUserUC from two dependencies, each resolved
 * from the scope by its inferred constructor type. The parameters holder is unused.
 */
package app.di.factories

import app.usecases.GetConnectedUserUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetConnectedUserUC {
        return GetConnectedUserUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = PreferencesRepositoryDefinition()
    }
}
