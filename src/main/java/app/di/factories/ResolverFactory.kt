package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.remote.SettingsService
import app.usecases.DataRepository
import app.usecases.DependencyPair

/**
 * Builds DependencyPair, which AddUserVehicleUC depends on; p2 is ignored.
 */
object ResolverFactory : Function2<KoinScope, DefinitionParams, DependencyPair> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): DependencyPair {
        // SettingsService first, DataRepository second, matching the constructor's positional
        // parameters.
        return DependencyPair(
            p1.get(
                null,
                SettingsService::class,
                null
            ),
            p1.get(
                null,
                DataRepository::class,
                null
            )
        )
    }
}
