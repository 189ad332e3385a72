package app.di.factories

import app.usecases.GetCountryUseCase
import t50.a_2
import w50.c_2

object GetCountryUseCaseFactory {
    /**
     * Builds a GetCountryUseCase from two scope lookups; the second lambda argument is ignored.
     */
    val instance: (c_2, a_2) -> GetCountryUseCase = { scope, _ ->
        GetCountryUseCase(
            collectionsService = scope.get(),
            configurationsRepository = scope.get()
        )
    }
}
