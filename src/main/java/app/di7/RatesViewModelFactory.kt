package app.di7

import app.remote.PlaylistService
import app.remote.ReviewService
import app.usecases.DataRepository
import refund2.UpdateRefundBankAccountUC

/**
 * Factory that resolves three dependencies from the scope and wraps them in
 * UpdateRefundBankAccountUC; params are ignored.
 */
class RatesViewModelFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> UpdateRefundBankAccountUC {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): UpdateRefundBankAccountUC {
        // Argument order must match the UpdateRefundBankAccountUC constructor: repository,
        // review service, playlist service.
        return UpdateRefundBankAccountUC(
            scope.get(DataRepository::class, null, null),
            scope.get(ReviewService::class, null, null),
            scope.get(PlaylistService::class, null, null)
        )
    }

    companion object {
        val instance = RatesViewModelFactory()
    }
}
