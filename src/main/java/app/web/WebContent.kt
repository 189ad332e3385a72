package app.web

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** A page loaded with the headers its request needs (e.g. Authorization). */
data class ConnectorRequest(
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val mayRetry: Boolean = false,
    val reportRetryError: Boolean = true,
)

/** A page to open, e.g. a payment page. */
data class WebLink(val url: String)

/** What a web content reports. */
interface WebContentListener {
    fun onWebContentError(message: String?) {}
}

/** Shows the request's page in a web view; a failed load is retried once when mayRetry is set. */
@Composable
fun WebContent(modifier: Modifier, request: ConnectorRequest, listener: WebContentListener) = key(request) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    var retried = false
                    override fun onReceivedError(view: WebView, req: WebResourceRequest, error: WebResourceError) {
                        if (!req.isForMainFrame) return
                        if (request.mayRetry && !retried) {
                            retried = true
                            view.loadUrl(request.url, request.headers)
                            if (!request.reportRetryError) return
                        }
                        listener.onWebContentError(error.description?.toString())
                    }
                }
                loadUrl(request.url, request.headers)
            }
        },
    )
}
