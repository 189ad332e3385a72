package app.di7

import app.refund.RefundViewModel
import refund2.GetRefundStateDeps

/**
 * Builds a RefundViewModel from the GetRefundStateDeps resolved in the given scope.
 */
class SummaryViewModelFactory : (w50.c_2, t50.a_2) -> RefundViewModel {
    override fun invoke(scope: w50.c_2, params: t50.a_2): RefundViewModel {
        return RefundViewModel(
            scope.a(null, GetRefundStateDeps::class, null)
        )
    }

    companion object {
        val instance = SummaryViewModelFactory()
    }
}
