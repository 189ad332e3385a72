/*
 * Koin factory that builds a new CountryPickerVM from the scope's GetCountryUseCase and ignores
 * any passed parameters.
 */
package app.di3

import app.picker.CountryPickerVM
import app.usecases.GetCountryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : Function2<Scope, ParametersHolder, CountryPickerVM> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CountryPickerVM = CountryPickerVM(p1.get<GetCountryUseCase>())
}
