package routes

import app.model.InvoiceModel
import kotlinx.parcelize.Parcelize
import navigation.Route
import navigation.args.RouteArgs

/** An invoice's details (the account tab's last invoice, a row of the invoices list), shown by `app.invoice.InvoiceActivity`. */
object InvoiceDetailsRoute : Route("/user/invoice/details") {

    @Parcelize
    class Args(val invoice: InvoiceModel) : RouteArgs
}
