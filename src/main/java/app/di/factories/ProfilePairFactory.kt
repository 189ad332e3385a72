/*
 * Builds a PromotionsDependencies, imported under the alias ProfilePair, from the scope's
 * ProfileService and DataRepository. The alias renames the type only within this file.
 */
package app.di.factories

import network.promotions2.PromotionsDependencies as ProfilePair
import app.remote.ProfileService
import app.usecases.DataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfilePairFactory : (Scope, ParametersHolder) -> ProfilePair {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ProfilePair {
        return ProfilePair(
            scope.get(ProfileService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
