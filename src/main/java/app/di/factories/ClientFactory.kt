/*
 * Supplies an ApiHolder by resolving one unqualified SessionService from the scope;
 * GroupPresenterFactory asks for this ApiHolder when it assembles AccountRepository.
 */
package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.SessionService
import app.usecases.ApiHolder

internal object ClientFactory : Function2<Scope, ParametersHolder, ApiHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ApiHolder {
        return ApiHolder(
            p1.get(SessionService::class, null, null)
        )
    }
}
