/*
 * Koin factory that builds a new TariffDataSource from the scope's CountryApiHolder and ignores
 * the passed parameters.
 */
package app.di3

import app.picker.TariffDataSource
import app.usecases.CountryApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChargerViewModelFactory : Function2<Scope, ParametersHolder, TariffDataSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TariffDataSource = TariffDataSource(p1.get<CountryApiHolder>())
}
