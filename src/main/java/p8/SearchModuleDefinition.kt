package p8

import app.injection.BeanDefinition
import app.injection.BeanKind
import app.injection.ModuleBuilder
import v50.RootQualifiers
import app.injection.declareDefinition

internal class SearchModuleDefinition : (ModuleBuilder) -> Unit {
    companion object {
        val Instance = SearchModuleDefinition()
    }
    override fun invoke(module: ModuleBuilder) {
        // Registered under the root qualifier as a Singleton of SearchScreenViewModel.
        val factory = declareDefinition(
            BeanDefinition(
                qualifier = RootQualifiers.root,
                kClass = SearchScreenViewModel::class,
                factory = CarViewModelFactory.Instance,
                duration = BeanKind.Singleton),
            module
        )
        // Modules created at start also register the factory for eager creation.
        if (module.createdAtStart) {
            // Eager creation is requested only for modules flagged createdAtStart.
            module.eagerInstances.add(factory)
        }
    }
}
