package app.di.factories

import app.usecases.GetCountryListUseCase
import t50.a_2
import w50.c_2

object GetCountryListUseCaseFactory {
    /**
     * Needs only the collections service from the scope; the second argument is ignored.
     */
    val instance: (c_2, a_2) -> GetCountryListUseCase = { scope, _ ->
        GetCountryListUseCase(
            collectionsService = scope.get()
        )
    }
}
