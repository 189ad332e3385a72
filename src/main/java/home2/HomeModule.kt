package home2

import org.koin.dsl.module


object HomeModule {
    // Builds the module and loads it into the global container on first access
    val homeModule by lazy<Unit> {
        module(moduleDeclaration = HomeModuleDefinition)
            .also { n50.a_2.b(it, false) }
    }
}
