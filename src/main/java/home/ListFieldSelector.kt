/*
 * Returns the user's invoice list, or an empty list when the user or the list is null.
 */
package home

import app.model.AuthenticatedUserModel
import app.model.InvoiceModel

object ListFieldSelector : (AuthenticatedUserModel?) -> List<InvoiceModel> {
    override fun invoke(user: AuthenticatedUserModel?): List<InvoiceModel> {
        return user?.invoices ?: emptyList()
    }
}
