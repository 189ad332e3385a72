package app.document

/** The invoice screen's name for the view that shows a PDF's pages. */
typealias DocumentView = pdf.PdfView
