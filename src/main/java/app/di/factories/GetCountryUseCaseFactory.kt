/*
 * Koin definition building a GetCountryUseCase, resolving its api and dispatcher from the scope by
 * type; parameters are ignored.
 */
package app.di.factories

import app.usecases.GetCountryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetCountryUseCaseFactory {
    val instance: (Scope, ParametersHolder) -> GetCountryUseCase = { scope, _ ->
        GetCountryUseCase(
            api = scope.get(),
            dispatcher = scope.get()
        )
    }
}
