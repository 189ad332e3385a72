/*
 * Builds LoadingViewModel for the Koin factory registered in DefaultModuleDefinition.
 */
package app.di16

import app.loading.LoadingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelCreator : Function2<Scope, ParametersHolder, LoadingViewModel> {
    /**
     * Each dependency is resolved from scope p1 by its parameter type; p2 is not read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): LoadingViewModel = LoadingViewModel(
        sessionUC = p1.get(),
        recoverLoginUC = p1.get(),
        accountRepository = p1.get(),
        storage = p1.get(),
        themePreferences = p1.get(),
    )
}
