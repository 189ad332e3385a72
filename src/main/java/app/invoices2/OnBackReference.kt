/*
 * Adapts an InvoicesCallbacks into a plain function that calls its onBack.
 */
package app.invoices2

class OnBackReference(private val receiver: InvoicesCallbacks) : () -> Unit {
    override fun invoke() {
        receiver.onBack()
    }
}
