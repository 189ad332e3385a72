/*
 * Builds AddUserVehicleUC from a DependencyPair, which ResolverFactory assembles from
 * SettingsService and DataRepository, so this lookup indirectly requires both services.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garrotia.AddUserVehicleUC
import app.usecases.DependencyPair

object TrackerFactory : Function2<Scope, ParametersHolder, AddUserVehicleUC> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AddUserVehicleUC {
        return AddUserVehicleUC(
            p1.get(DependencyPair::class, null, null)
        )
    }
}
