/*
 * Koin definition building a GetCountryListUseCase with its api resolved from the scope;
 * parameters are ignored.
 */
package app.di.factories

import app.usecases.GetCountryListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetCountryListUseCaseFactory {
    val instance: (Scope, ParametersHolder) -> GetCountryListUseCase = { scope, _ ->
        GetCountryListUseCase(
            api = scope.get()
        )
    }
}
