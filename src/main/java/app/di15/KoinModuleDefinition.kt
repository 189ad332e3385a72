/*
 * Registers TeslaLinkViewModel in the given Koin module as a factory under the qualifier named
 * _root_, so each lookup builds a new instance through ViewModelCreator.
 */
package app.di15

import tesla.link.TeslaLinkViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object KoinModuleDefinition : Function1<Module, Unit> {

    override fun invoke(moduleBuilder: Module) {

        moduleBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(named("_root_"), TeslaLinkViewModel::class, null, ViewModelCreator, Kind.Factory)))
    }
}
