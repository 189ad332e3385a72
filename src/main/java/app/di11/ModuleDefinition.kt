package app.di11

import onboarding2.OnboardingViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object ModuleDefinition : Function1<Module, Unit>{
    /**
     * Registers ViewModelDefinition as a Factory under the qualifier named("_root_"), so each request
     * gets a new instance.
     */
    override operator fun invoke(module: Module) {
        val scopeQualifier = named("_root_")
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                scopeQualifier,
                OnboardingViewModel::class,
                null,
                ViewModelDefinition,
                Kind.Factory
            )))
    }
}
