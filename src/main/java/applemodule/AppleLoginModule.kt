package applemodule

import app.login.apple.AppleLoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

/** The Apple sign-in dialog's view model, loaded into Koin on the first [load]. */
object AppleLoginModule {
    private val module by lazy { GlobalContext.loadKoinModules(module { viewModel { AppleLoginViewModel() } }, false) }

    fun load() = module
}
