package app.di.factories

import app.pool.usecase.PoolDetailsRepository
import t50.a_2
import w50.c_2

object PoolDetailsRepositoryFactory {
    /**
     * Builds a PoolDetailsRepository from scope lookups; the parameters argument goes unused here.
     */
    val instance: (c_2, a_2) -> PoolDetailsRepository = { scope, _ ->
        PoolDetailsRepository(
            service = scope.get(),
            getConfigUseCase = scope.get()
        )
    }
}
