/*
 * Creates LiveChargesUC from SettingsService and DataRepository, resolved in that order;
 * ResolverFactory asks the scope for the same two types to build DependencyPair.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.SettingsService
import app.usecases.DataRepository
import telrefen.LiveChargesUC

object LoaderFactory : Function2<Scope, ParametersHolder, LiveChargesUC> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LiveChargesUC {
        return LiveChargesUC(
            p1.get(SettingsService::class, null, null),
            p1.get(DataRepository::class, null, null)
        )
    }
}
