/*
 * Registers three singletons in a Koin module, all under the "_root_" qualifier:
 * VehicleServiceHolder, RoutesViewModel and SettingsViewModel. Each one is built by the shared
 * instance of its matching definition function. Each factory is indexed by its primary type. When
 * the module is flagged as created at start, the factory is also queued as an eager instance, so
 * Koin builds it when the module loads rather than on first lookup.
 */
package app.auto.di

import app.usecases.VehicleServiceHolder
import routes.RoutesViewModel
import settings.SettingsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named

class CarModule : Function1<Module, Unit> {
    override fun invoke(p1: Module) {
        val instance = SingleInstanceFactory(
            BeanDefinition(
                named("_root_"),
                VehicleServiceHolder::class,
                null,
                CoreRepositoryDefinition.instance,
                Kind.Singleton
            )
        ).also(p1::indexPrimaryType)
        // The eager flag is read once and reused for all three factories, so they are either all
        // eager or all lazy.
        val createdAtStart = p1._createdAtStart
        if(createdAtStart) p1.eagerInstances.add(instance)
        val definition = SingleInstanceFactory(
            BeanDefinition(
                named("_root_"),
                RoutesViewModel::class,
                null,
                RoutesViewModelDefinition.instance,
                Kind.Singleton
            )
        ).also(p1::indexPrimaryType)
        if(createdAtStart) p1.eagerInstances.add(definition)
        val definition1 = SingleInstanceFactory(
            BeanDefinition(
                named("_root_"),
                SettingsViewModel::class,
                null,
                SettingsViewModelDefinition.instance,
                Kind.Singleton
            )
        ).also(p1::indexPrimaryType)
        if(createdAtStart) p1.eagerInstances.add(definition1)
    }
    companion object {
        val instance = CarModule()
    }
}
