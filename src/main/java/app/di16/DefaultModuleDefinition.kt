package app.di16

import app.loading.LoadingViewModel
import app.payment.FactoryRegistration
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

object DefaultModuleDefinition : Function1<Module, Unit> {
    override fun invoke(
        p1: Module
    ) {
        // Registers LoadingViewModel as a factory in the root scope
        FactoryRegistration.register(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = LoadingViewModel::class,
                definition = ViewModelCreator,
                kind = Kind.Factory,
            ),
            p1,
        )
    }
}
