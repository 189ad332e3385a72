/*
 * Creates StationApiBundle from LoginService and DataRepository, fetched left to right from the
 * scope with no qualifier or parameters, so each type needs an unnamed definition.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.LoginService
import app.usecases.DataRepository
import app.usecases.StationApiBundle

object MapperFactory : Function2<Scope, ParametersHolder, StationApiBundle> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): StationApiBundle {
        return StationApiBundle(
            p1.get(LoginService::class, null, null),
            p1.get(DataRepository::class, null, null)
        )
    }
}
