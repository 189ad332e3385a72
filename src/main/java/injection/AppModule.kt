package injection

import app.di.koin.DefinitionRegistry
import app.invoice.InvoiceViewModel
import app.invoices2.InvoicesViewModel
import app.usecases.OtherServiceWithDispatcher
import app.usecases.UserInvoiceUseCase

class AppModule : Function1<s50.a_2, Unit> {
    companion object {
        val instance = AppModule()
    }

    override fun invoke(module: s50.a_2) {
        // Each definition is a factory, so every lookup builds a new instance.
        val kind = o50.c_2.Factory
        val rootQualifier = v50.b_2.e
        // Both use cases are registered before the view models that resolve them.
        module.a(q50.a_2(o50.a_2(rootQualifier, OtherServiceWithDispatcher::class, SessionFactory.instance, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, UserInvoiceUseCase::class, TokenFactory.instance, kind)))
        module.a(q50.a_2(o50.a_2(rootQualifier, InvoicesViewModel::class, ProfileViewModelFactory.instance, kind)))
        // This one goes through DefinitionRegistry instead of module.a directly.
        DefinitionRegistry.register(o50.a_2(rootQualifier, InvoiceViewModel::class, HostViewModelFactory.instance, kind), module)
    }
}
