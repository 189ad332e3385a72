/*
 * Declares three root-scope factory definitions that bind UpdateRefundBankAccountUC,
 * RefundViewModel and BankAccountViewModel to their factory objects. DiModules passes the shared
 * instance to module() as the declaration block.
 */
package app.di7

import app.refund.RefundViewModel
import refund.bankaccount.BankAccountViewModel
import refund2.UpdateRefundBankAccountUC
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

class ExpenseModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each entry has no extra qualifier, uses Kind.Factory and is wrapped in
        // FactoryInstanceFactory, so every lookup creates a fresh object.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    UpdateRefundBankAccountUC::class,
                    null,
                    RatesViewModelFactory.instance,
                    Kind.Factory
                )
            )
        )
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    named("_root_"),
                    RefundViewModel::class,
                    null,
                    SummaryViewModelFactory.instance,
                    Kind.Factory
                )
            )
        )
        // BankAccountViewModel's factory resolves UpdateRefundBankAccountUC from the scope, so it
        // relies on the first definition staying registered.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                BankAccountViewModel::class,
                null,
                StateViewModelFactory.instance,
                Kind.Factory
            )))
    }

    companion object {
        val instance = ExpenseModule()
    }
}
