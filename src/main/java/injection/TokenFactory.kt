package injection

import app.remote.ShowService
import app.usecases.DataRepository
import app.usecases.UserInvoiceUseCase

/**
 * Builds UserInvoiceUseCase from the same two dependencies as SessionFactory, in the same order.
 */
class TokenFactory : Function2<w50.c_2, t50.a_2, UserInvoiceUseCase> {
    companion object {
        val instance = TokenFactory()
    }

    override fun invoke(scope: w50.c_2, params: t50.a_2) = UserInvoiceUseCase(
        scope.a(null, ShowService::class, null),
        scope.a(null, DataRepository::class, null))
}
