/*
 * Builds an InvoicesViewModel whose only dependency comes from the scope.
 */
package injection

import app.invoices2.InvoicesViewModel
import app.usecases.OtherServiceWithDispatcher

class ProfileViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, InvoicesViewModel> {
    companion object {
        val instance = ProfileViewModelFactory()
    }

    /**
     * Caller parameters are ignored, and a new OtherServiceWithDispatcher is resolved for each
     * view model.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = InvoicesViewModel(
        scope.get(OtherServiceWithDispatcher::class, null, null))
}
