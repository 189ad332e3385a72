package app.invoices

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pdfView.presentation.PDFViewActivity

/** Opens an invoice: invoices are shown as their PDF in the PDF viewer (the route's path is "/user/invoice/details"). */
object InvoiceDetailsIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, PDFViewActivity::class.java)
}
