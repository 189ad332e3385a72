package app.di.factories

import app.garrotia.SetDefaultVehicleUC
import app.usecases.DataSourcePair
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Needs DataSourcePair, which resolves SettingsService and DataRepository.
 */
object SetDefaultVehicleUCFactory : Lambda<SetDefaultVehicleUC>(2),
    (c_2, a_2) -> SetDefaultVehicleUC {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): SetDefaultVehicleUC {
        // Single unqualified lookup; params are ignored.
        return SetDefaultVehicleUC(
            scope.a(null, DataSourcePair::class, null)
        )
    }
}
