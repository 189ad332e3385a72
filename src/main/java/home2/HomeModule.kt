package home2

import org.koin.core.context.GlobalContext
import org.koin.dsl.module


object HomeModule {
    // Builds the module and loads it into the global container on first access
    val homeModule by lazy<Unit> {
        module(moduleDeclaration = HomeModuleDefinition)
            .also { GlobalContext.loadKoinModules(it, false) }
    }
}
