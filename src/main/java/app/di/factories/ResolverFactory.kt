/*
 * Builds DependencyPair from SettingsService and DataRepository; TrackerFactory resolves this pair
 * to construct AddUserVehicleUC, so both services must be registered for that use case to be
 * built.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.SettingsService
import app.usecases.DataRepository
import app.usecases.DependencyPair

object ResolverFactory : Function2<Scope, ParametersHolder, DependencyPair> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DependencyPair {
        return DependencyPair(
            p1.get(SettingsService::class, null, null),
            p1.get(DataRepository::class, null, null)
        )
    }
}
