/*
 * Koin factory callback that ignores the scope and parameters and returns a fresh
 * TeslaLinkViewModel on every call.
 */
package app.di15

import org.koin.core.parameter.ParametersHolder
import tesla.link.TeslaLinkViewModel
import org.koin.core.scope.Scope

object ViewModelCreator : Function2<Scope, ParametersHolder, TeslaLinkViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): TeslaLinkViewModel {

        return TeslaLinkViewModel()
    }
}
