/*
 * Callable that binds one invoice and passes it to the listener's onItemClick when invoked.
 */
package app.account.ui

import app.model.InvoiceModel

internal class WithArgumentAction(val target: ListListener, val argument: InvoiceModel) : () -> Unit {
    override fun invoke() {
        target.onItemClick(argument)
    }
}
