package app.di.factories

import app.pool.usecase.PoolConnectorsRepository
import t50.a_2
import w50.c_2

object PoolConnectorsRepositoryFactory {
    /**
     * Builds a PoolConnectorsRepository from two scope lookups; the second lambda argument is
     * never read here.
     */
    val instance: (c_2, a_2) -> PoolConnectorsRepository = { scope, _ ->
        PoolConnectorsRepository(
            provideRemotePartners = scope.get(),
            getConfigUseCase = scope.get()
        )
    }
}
