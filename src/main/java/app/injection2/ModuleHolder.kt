package app.injection2

import org.koin.core.context.GlobalContext
import org.koin.dsl.module

internal object ModuleHolder {

  // Builds the module and registers it with Koin
  object ModuleLoader : () -> Unit {
    override fun invoke() {
      val module = module(moduleDeclaration = ListingModule)
      GlobalContext.loadKoinModules(module, false)
    }
  }

  /**
   * Lazy, so the module is built and loaded at most once, on the first read of value.
   */
  val module = lazy(ModuleLoader)
}
