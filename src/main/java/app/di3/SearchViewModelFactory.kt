/*
 * Koin factory that builds a new PlugDataSource from the scope's RoutesApiHolder and ignores the
 * passed parameters.
 */
package app.di3

import app.picker.PlugDataSource
import app.usecases.RoutesApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchViewModelFactory : Function2<Scope, ParametersHolder, PlugDataSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PlugDataSource = PlugDataSource(p1.get<RoutesApiHolder>())
}
