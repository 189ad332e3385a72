package injection

import app.invoices2.InvoicesViewModel
import app.usecases.OtherServiceWithDispatcher

/**
 * Builds InvoicesViewModel from the scope's OtherServiceWithDispatcher alone.
 */
class ProfileViewModelFactory : Function2<w50.c_2, t50.a_2, InvoicesViewModel> {
    companion object {
        val instance = ProfileViewModelFactory()
    }

    override fun invoke(scope: w50.c_2, params: t50.a_2) = InvoicesViewModel(
        scope.a(null, OtherServiceWithDispatcher::class, null))
}
