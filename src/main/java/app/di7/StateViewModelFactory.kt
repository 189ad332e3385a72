/*
 * Builds a BankAccountViewModel from a Boolean passed as the first injection parameter and an
 * UpdateRefundBankAccountUC resolved from the calling scope.
 */
package app.di7

import refund.bankaccount.BankAccountViewModel
import refund2.UpdateRefundBankAccountUC

class StateViewModelFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> BankAccountViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): BankAccountViewModel {
        // The caller must supply index 0, for example through parametersOf(true).
        val isConfirmationRequired: Boolean = params.elementAt(0, Boolean::class)
        return BankAccountViewModel(isConfirmationRequired, scope.get(UpdateRefundBankAccountUC::class, null, null))
    }

    companion object {
        val instance = StateViewModelFactory()
    }
}
