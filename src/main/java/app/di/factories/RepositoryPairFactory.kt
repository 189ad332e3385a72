package app.di.factories

import app.usecases.RepositoryPair
import t50.a_2
import w50.c_2

object RepositoryPairFactory {
    /**
     * Resolves both dependencies from the scope; the second argument is never read.
     */
    val instance: (c_2, a_2) -> RepositoryPair = { scope, _ ->
        RepositoryPair(
            getCountryUseCase = scope.get(),
            getConfigUseCase = scope.get()
        )
    }
}
