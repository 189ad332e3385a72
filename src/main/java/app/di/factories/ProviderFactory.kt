/*
 * Builds the holder imported under the alias CollectionApiHolder from the scope's
 * CollectionService; the import alias renames CountryApiHolder only inside this file.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.CollectionService
import app.usecases.CountryApiHolder as CollectionApiHolder

object ProviderFactory : Function2<Scope, ParametersHolder, CollectionApiHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CollectionApiHolder {
        return CollectionApiHolder(
            p1.get(CollectionService::class, null, null)
        )
    }
}
