/*
 * Sets out what the web view screen reads: its title, an optional page configuration, and a status
 * flow.
 */
package app.webview.screen

import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow
import webview.WebViewConfig

interface WebViewViewModel {
    val title: String
    val webView: WebViewConfig?
    val uiState: StateFlow<ListEntry>
}
