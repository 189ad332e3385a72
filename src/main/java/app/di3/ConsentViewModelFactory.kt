/*
 * Koin factory that builds a new CountryDataSource from the scope's RepositoryPair and ignores any
 * passed parameters.
 */
package app.di3

import app.picker.CountryDataSource
import app.usecases.RepositoryPair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConsentViewModelFactory : Function2<Scope, ParametersHolder, CountryDataSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CountryDataSource = CountryDataSource(p1.get<RepositoryPair>())
}
