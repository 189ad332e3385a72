/*
 * Declares the Koin bindings for two services and two invoice view models, each built by its own
 * stateless factory singleton. DiModules passes this object as a module declaration when it builds
 * and loads the global module. All four are Factory definitions, so every request creates a new
 * instance. Dependencies between them are resolved through the scope only when an instance is
 * requested, so the order of registration does not matter.
 */
package injection

import app.invoice.InvoiceDetailsViewModel as InvoiceViewModel
import app.invoices2.InvoicesViewModel
import app.usecases.OtherServiceWithDispatcher
import app.usecases.UserInvoiceUseCase
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

class AppModule : Function1<Module, Unit> {
    companion object {
        val instance = AppModule()
    }

    override fun invoke(module: Module) {
        // Factory kind means no instance is cached, and each get runs the factory again.
        val kind = Kind.Factory
        val rootQualifier = named("_root_")
        // The "_root_" name is the scope qualifier and the definition qualifier is null, so
        // consumers look up each type without a name.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, OtherServiceWithDispatcher::class, null, SessionFactory.instance, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, UserInvoiceUseCase::class, null, TokenFactory.instance, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, InvoicesViewModel::class, null, ProfileViewModelFactory.instance, kind)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, InvoiceViewModel::class, null, HostViewModelFactory.instance, kind)))
    }
}
