package webview

import android.webkit.WebResourceRequest

/** What a web view reports while it browses (see WebViewContent). */
interface WebViewListener {
    /** A navigation to a new page begins with this request. */
    fun onPageStarted(request: WebResourceRequest)

    fun onPageLoaded()

    /** Returns true when the caller handles the url itself and the web view must not load it. */
    fun shouldOverrideUrl(url: String?): Boolean

    fun onError(message: String?)

    /** A page starts loading. */
    fun onLoading()
}
