/*
 * Koin definition function that builds the opt-in check use case, imported as OptinUC, from two
 * scope-resolved dependencies. The parameters holder is never read.
 */
package app.di.factories

import optin.usecase.CheckCGUAndRGPDOptinUC as OptinUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HistoryRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OptinUC {
        return OptinUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = HistoryRepositoryDefinition()
    }
}
