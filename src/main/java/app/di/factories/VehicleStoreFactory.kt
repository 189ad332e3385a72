package app.di.factories

import app.garrotia.VehicleStore
import app.usecases.ServiceWithDispatcher
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Needs ServiceWithDispatcher, whose own factory pulls SettingsService and DataRepository.
 */
object VehicleStoreFactory : Lambda<VehicleStore>(2), (c_2, a_2) -> VehicleStore {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): VehicleStore {
        // Single scope lookup with no qualifier; params stay unused.
        return VehicleStore(
            scope.a(null, ServiceWithDispatcher::class, null)
        )
    }
}
