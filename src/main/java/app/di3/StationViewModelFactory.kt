/*
 * Koin factory that builds a new ManufacturerDataSource from the scope's TokenSourcePair and
 * ignores any passed parameters.
 */
package app.di3

import app.picker.ManufacturerDataSource
import app.usecases.TokenSourcePair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StationViewModelFactory : Function2<Scope, ParametersHolder, ManufacturerDataSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ManufacturerDataSource = ManufacturerDataSource(p1.get<TokenSourcePair>())
}
