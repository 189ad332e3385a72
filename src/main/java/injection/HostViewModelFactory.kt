package injection

import app.invoice.InvoiceViewModel
import app.model.InvoiceModel
import app.usecases.OtherServiceWithDispatcher
import app.usecases.UserInvoiceUseCase

/**
 * Builds InvoiceViewModel from two scope lookups plus two caller-supplied parameters.
 */
class HostViewModelFactory : Function2<w50.c_2, t50.a_2, InvoiceViewModel> {
    companion object {
        val instance = HostViewModelFactory()
    }

    override fun invoke(scope: w50.c_2, params: t50.a_2): InvoiceViewModel {
        // The first two definition parameters are the model and a string passed by the caller
        val model: InvoiceModel = params.a(0, InvoiceModel::class)
        // Index 1 must be a String; a caller passing them out of order fails here.
        val id: String = params.a(1, String::class)
        // Constructor order is use case, service, model, id.
        return InvoiceViewModel(
            scope.a(null, UserInvoiceUseCase::class, null),
            scope.a(null, OtherServiceWithDispatcher::class, null),
            model,
            id)
    }
}
