/*
 * Registers one factory definition in the Koin module it is given, so each PlusViewModel lookup
 * runs SessionViewModelDefinition and returns a new instance.
 */
package app.di.session

import kotlin.reflect.KClass
import plus.presentation.PlusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object SessionModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val kind = Kind.Factory
        // Root scope qualifier for the definition; the null name qualifier below means lookups
        // match by type alone.
        val qualifier = named("_root_")
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                qualifier,
                PlusViewModel::class as KClass<Any>,
                null,
                SessionViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                kind,
            )))
    }
}
