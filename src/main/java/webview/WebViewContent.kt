/*
 * Wraps a WebView in Compose. The factory builds the view once, turns on JavaScript and DOM
 * storage, and forwards its client callbacks to the listener. update runs on each recomposition
 * but loads a page only when data.url differs from the url kept in the view's tag.
 */
package webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * An Android WebView that opens data.url and reports its navigation to listener. The page is
 * loaded again only when the url changes.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContent(
    modifier: Modifier,
    data: WebViewConfig,
    listener: WebViewListener,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        listener.onPageStarted(request)
                        // Each link navigation is first reported as a started page. The listener's
                        // answer then decides: true cancels the load, false lets the WebView
                        // follow the link.
                        return listener.shouldOverrideUrl(request.url?.toString())
                    }

                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        listener.onLoading()
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        listener.onPageLoaded()
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        // Failures of subresources such as images or scripts are dropped; only a
                        // failing main page reaches onError.
                        if (request.isForMainFrame) listener.onError(error.description?.toString())
                    }
                }
            }
        },
        update = { webView ->
            if (webView.tag != data.url) {
                webView.tag = data.url
                val url = data.url
                if (data.forceLogin) {
                    // The load waits for the cookie-removal callback. The tag check skips it if a
                    // different url was set in the meantime.
                    CookieManager.getInstance().removeAllCookies { if (webView.tag == url) webView.loadUrl(url) }
                } else {
                    webView.loadUrl(url)
                }
            }
        },
    )
}
