package app.invoices

import android.content.Context
import android.content.Intent
import app.invoice.InvoiceActivity

/** Opens an invoice's details (the route's path is "/user/invoice/details"). */
object InvoiceDetailsIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, InvoiceActivity::class.java)
}
