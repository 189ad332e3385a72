/*
 * Defines the callbacks for the PDF sheet: sharing, and receiving the created PdfView.
 */
package sharepdf

import app.planner.SheetController
import pdf.PdfView

interface PdfShareListener : SheetController {
    fun sharePDF()
    fun setPdfView(pdfView: PdfView)
}
