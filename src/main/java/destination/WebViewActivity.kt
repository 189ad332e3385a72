/*
 * Hosts an in-app web page and reports its navigation to the listener registered for
 * WebViewDestination. The route's arguments build the view model, and the page callbacks mark
 * loading as done, report watched urls and decide which urls leave the web view.
 */
package destination

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import androidx.compose.runtime.Composable
import app.ui.ComposeStatusSuccess
import app.webview.screen.WebViewListener
import app.webview.screen.WebViewScreen
import app.webview.screen.WebViewViewModelImpl
import base.BaseComposeActivity
import navigation.Navigator
import navigation.routeArgs
import webview.WebViewConfig

/** Shows the page of [WebViewDestination] and tells the opener's listener where it goes. */
class WebViewActivity : BaseComposeActivity(), WebViewListener {
    private val args by routeArgs<WebViewDestination.Args>(WebViewDestination)
    /**
     * Looked up on each use; when no listener is registered, or it is of another type, every
     * report is skipped.
     */
    private val listener get() = Navigator.listenerFor(WebViewDestination) as? WebViewDestination.Listener

    override val viewModel by lazy { WebViewViewModelImpl(args.title, WebViewConfig(args.config.url, args.forceLogin)) }
    override val content: @Composable () -> Unit = { WebViewScreen(this, viewModel) }

    override fun onPageStarted(request: WebResourceRequest) {
        val url = request.url.toString()
        if (url.contains(args.watched)) listener?.onPageRender(url)
    }

    override fun onPageLoaded() {
        viewModel.uiState.value = ComposeStatusSuccess
    }

    /**
     * A null or http(s) url stays in the web view and reports a remap; any other scheme is kept
     * from loading there and is reported as an app opening.
     */
    override fun shouldOverrideUrl(url: String?): Boolean {
        val web = url == null || url.startsWith("http")
        if (web) listener?.onPageRemap() else listener?.onOpenApp()
        return !web
    }

    override fun onError(message: String?) {
        listener?.onFailed()
    }

    override fun onLoading() = Unit

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    companion object : (Context) -> Intent {
        override fun invoke(context: Context) = Intent(context, WebViewActivity::class.java)
    }
}
