package app.di7

import app.refund.RefundViewModel
import definitions.DefinitionRegistry
import refund.bankaccount.BankAccountViewModel
import refund2.UpdateRefundBankAccountDeps

/**
 * Registers the refund-related definitions as factories, so each lookup yields a new instance.
 */
class ExpenseModule : (s50.a_2) -> Unit {
    override fun invoke(module: s50.a_2) {
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    UpdateRefundBankAccountDeps::class,
                    RatesViewModelFactory.instance,
                    o50.c_2.Factory
                )
            )
        )
        // RefundViewModel needs the GetRefundStateDeps definition to be registered somewhere,
        // since its factory resolves it.
        module.a(
            q50.a_2(
                o50.a_2(
                    v50.b_2.e,
                    RefundViewModel::class,
                    SummaryViewModelFactory.instance,
                    o50.c_2.Factory
                )
            )
        )
        // BankAccountViewModel is registered through DefinitionRegistry rather than module.a, but
        // with the same factory kind.
        DefinitionRegistry.register(
            o50.a_2(
                v50.b_2.e,
                BankAccountViewModel::class,
                StateViewModelFactory.instance,
                o50.c_2.Factory
            ), module
        )
    }

    companion object {
        val instance = ExpenseModule()
    }
}
