package app.di.factories

import app.di.DefinitionParams
import app.di.KoinScope
import app.garrotia.AddUserVehicleUC
import app.usecases.DependencyPair

/**
 * Builds AddUserVehicleUC; DependencyPair comes from ResolverFactory, which needs SettingsService
 * and DataRepository.
 */
object TrackerFactory : Function2<KoinScope, DefinitionParams, AddUserVehicleUC> {
    override fun invoke(
        p1: KoinScope,
        p2: DefinitionParams
    ): AddUserVehicleUC {
        return AddUserVehicleUC(
            p1.get(
                null,
                DependencyPair::class,
                null
            )
        )
    }
}
