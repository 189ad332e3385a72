/*
 * Koin definition building a RepositoryPair, resolving both its repository and scope arguments
 * from the Koin scope by type.
 */
package app.di.factories

import app.usecases.RepositoryPair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryPairFactory {
    val instance: (Scope, ParametersHolder) -> RepositoryPair = { scope, _ ->
        RepositoryPair(
            repository = scope.get(),
            scope = scope.get()
        )
    }
}
