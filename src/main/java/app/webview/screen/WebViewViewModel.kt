package app.webview.screen

import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow
import wb.WebViewState

interface WebViewViewModel {
    val title: String
    /**
     * Nullable so a screen can show only status content without a page.
     */
    val webView: WebViewState?
    val uiState: StateFlow<ListEntry>
}
