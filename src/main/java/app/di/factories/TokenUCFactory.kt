/*
 * Builds a TokenUC around the scope's SessionService. PoolContributionUseCaseFactory asks the
 * scope for this type as its second dependency.
 */
package app.di.factories

import app.remote.SessionService
import app.usecases.TokenUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TokenUCFactory : (Scope, ParametersHolder) -> TokenUC {
    override operator fun invoke(scope: Scope, params: ParametersHolder): TokenUC {
        return TokenUC(
            scope.get(SessionService::class, null, null)
        )
    }
}
