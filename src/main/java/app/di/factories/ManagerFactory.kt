/*
 * Builds PinListStore around a RemoteConverterHolder, which ReporterFactory assembles from
 * SyncService and DataRepository; BinderFactory in turn consumes this PinListStore.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.garrotia.PinListStore
import app.usecases.RemoteConverterHolder

object ManagerFactory : Function2<Scope, ParametersHolder, PinListStore> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PinListStore {
        return PinListStore(
            p1.get(RemoteConverterHolder::class, null, null)
        )
    }
}
