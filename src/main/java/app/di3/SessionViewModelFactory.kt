/*
 * Koin factory that builds a new ConnectorDataSource from the scope's RemoteSourceHolder and
 * ignores any passed parameters.
 */
package app.di3

import app.picker.ConnectorDataSource
import app.usecases.RemoteSourceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionViewModelFactory : Function2<Scope, ParametersHolder, ConnectorDataSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ConnectorDataSource = ConnectorDataSource(p1.get<RemoteSourceHolder>())
}
