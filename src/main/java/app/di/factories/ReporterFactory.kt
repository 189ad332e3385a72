/*
 * Creates RemoteConverterHolder from SyncService and DataRepository; ManagerFactory resolves it to
 * build PinListStore, so a failure here also stops PinListStore and ToggleGarroTiaRepository from
 * being built.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.SyncService
import app.usecases.DataRepository
import app.usecases.RemoteConverterHolder

object ReporterFactory : Function2<Scope, ParametersHolder, RemoteConverterHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RemoteConverterHolder {
        return RemoteConverterHolder(
            p1.get(SyncService::class, null, null),
            p1.get(DataRepository::class, null, null)
        )
    }
}
