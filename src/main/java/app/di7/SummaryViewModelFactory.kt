/*
 * Koin factory function for RefundViewModel, registered in ExpenseModule. It reads nothing from
 * the injection parameters, and GetRefundStateUC must be resolvable in the scope.
 */
package app.di7

import app.refund.RefundViewModel
import refund2.GetRefundStateUC

/**
 * Builds a RefundViewModel from the GetRefundStateUC resolved in the given scope.
 */
class SummaryViewModelFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> RefundViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): RefundViewModel {
        return RefundViewModel(
            scope.get(GetRefundStateUC::class, null, null)
        )
    }

    companion object {
        val instance = SummaryViewModelFactory()
    }
}
