package app.di7

import refund.bankaccount.BankAccountViewModel
import refund2.UpdateRefundBankAccountDeps

class StateViewModelFactory : (w50.c_2, t50.a_2) -> BankAccountViewModel {
    override fun invoke(scope: w50.c_2, params: t50.a_2): BankAccountViewModel {
        // The caller must supply a Boolean as the first parameter, otherwise resolution fails
        // here.
        val isConfirmationRequired: Boolean = params.a(0, Boolean::class)
        // The flag comes from the call site and the dependencies come from the scope.
        return BankAccountViewModel(isConfirmationRequired, scope.a(null, UpdateRefundBankAccountDeps::class, null))
    }

    companion object {
        val instance = StateViewModelFactory()
    }
}
