/*
 * Registers SearchScreenViewModel in a Koin module as a singleton under the "_root_" qualifier,
 * created by CarViewModelFactory.
 */
package p8

import app.injection.declareDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal class SearchModuleDefinition : (Module) -> Unit {
    companion object {
        val Instance = SearchModuleDefinition()
    }
    override fun invoke(module: Module) {
        // Whatever declareDefinition returns is the same object queued below for eager creation,
        // so both refer to one definition.
        val factory = declareDefinition(
            BeanDefinition(
                qualifier = named("_root_"),
                kClass = SearchScreenViewModel::class,
                null,
                factory = CarViewModelFactory.Instance,
                duration = Kind.Singleton),
            module
        )
        // Modules created at start also register the factory for eager creation.
        if (module.createdAtStart) {
            module.eagerInstances.add(factory)
        }
    }
}
