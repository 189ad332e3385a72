package destination

import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** Shows a PDF document downloaded from its URL. */
object PdfViewDestination : ArgsRoute<PdfViewDestination.Args>("/pdfView", null, null, null, 0) {

    @Parcelize
    class Args(val documentId: String, val pdfUrl: String) : RouteArgs
}
