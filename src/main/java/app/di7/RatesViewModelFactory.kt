package app.di7

import app.remote.PlaylistService
import app.remote.ReviewService
import app.usecases.DataRepository
import refund2.UpdateRefundBankAccountDeps

/**
 * Factory that resolves three dependencies from the scope and wraps them in
 * UpdateRefundBankAccountDeps; params are ignored.
 */
class RatesViewModelFactory : (w50.c_2, t50.a_2) -> UpdateRefundBankAccountDeps {
    override fun invoke(scope: w50.c_2, params: t50.a_2): UpdateRefundBankAccountDeps {
        // Argument order must match the UpdateRefundBankAccountDeps constructor: repository,
        // review service, playlist service.
        return UpdateRefundBankAccountDeps(
            scope.a(null, DataRepository::class, null),
            scope.a(null, ReviewService::class, null),
            scope.a(null, PlaylistService::class, null)
        )
    }

    companion object {
        val instance = RatesViewModelFactory()
    }
}
