package webview

/**
 * The page a web view opens. forceLogin clears the stored cookies first, so no earlier session of
 * the site is reused.
 */
data class WebViewConfig(
    val url: String,
    val forceLogin: Boolean,
)
