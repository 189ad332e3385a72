package app.di16

import app.loading.LoadingViewModel
import app.payment.FactoryRegistration
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object DefaultModuleDefinition : Function1<Module, Unit> {
    override fun invoke(
        p1: Module
    ) {
        // Registers LoadingViewModel as a factory in the root scope
        FactoryRegistration.register(
            BeanDefinition(
                scopeQualifier = named("_root_"),
                primaryType = LoadingViewModel::class,
                null,
                definition = ViewModelCreator,
                kind = Kind.Factory,),
            p1,
        )
    }
}
