/*
 * Defines the back, retry and document-view binding callbacks for the invoice screen.
 */
package app.invoice

import app.document.DocumentView
import app.planner.SheetController

interface InvoiceListener : SheetController {
    fun onBackClick()
    fun onRetryClick()
    fun bindView(view: DocumentView)
}
