/*
 * Builds UserInvoiceUseCase from the same two dependencies that SessionFactory uses.
 */
package injection

import app.remote.ShowService
import app.usecases.DataRepository
import app.usecases.UserInvoiceUseCase

class TokenFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, UserInvoiceUseCase> {
    companion object {
        val instance = TokenFactory()
    }

    /**
     * Caller parameters are ignored, and both unnamed dependencies are resolved from the
     * requesting scope.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = UserInvoiceUseCase(
        scope.get(ShowService::class, null, null),
        scope.get(DataRepository::class, null, null))
}
