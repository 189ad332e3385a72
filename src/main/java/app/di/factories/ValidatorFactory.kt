/*
 * Builds ApiClientHolder from SyncService and DataRepository, the same two types ReporterFactory
 * passes to RemoteConverterHolder; the lookups run left to right and any missing definition
 * throws.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.SyncService
import app.usecases.ApiClientHolder
import app.usecases.DataRepository

object ValidatorFactory : Function2<Scope, ParametersHolder, ApiClientHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ApiClientHolder {
        return ApiClientHolder(
            p1.get(SyncService::class, null, null),
            p1.get(DataRepository::class, null, null)
        )
    }
}
