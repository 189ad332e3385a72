/*
 * Builds an InvoiceViewModel by combining two services resolved from the Koin scope with two
 * values supplied by the caller when the definition is requested.
 */
package injection

import app.invoice.InvoiceDetailsViewModel as InvoiceViewModel
import app.model.InvoiceModel
import app.usecases.OtherServiceWithDispatcher
import app.usecases.UserInvoiceUseCase

class HostViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, InvoiceViewModel> {
    companion object {
        val instance = HostViewModelFactory()
    }

    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): InvoiceViewModel {
        // The first two definition parameters are the model and a string passed by the caller
        val model: InvoiceModel = params.elementAt(0, InvoiceModel::class)
        // Parameters are looked up by index and type, so a missing value or a value of the wrong
        // type at index 0 or 1 makes the lookup fail.
        val id: String = params.elementAt(1, String::class)
        // Constructor order is use case, service, model, then id.
        return InvoiceViewModel(
            scope.get(UserInvoiceUseCase::class, null, null),
            scope.get(OtherServiceWithDispatcher::class, null, null),
            model,
            id)
    }
}
