/*
 * Gives the screen a fixed title and a non-null page configuration. Its status flow is mutable, so
 * the status can later move on from loading.
 */
package app.webview.screen

import app.dialogs.DialogComposeView
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import webview.WebViewConfig

class WebViewViewModelImpl(
    override val title: String,
    override val webView: WebViewConfig,
) : DialogComposeView(), WebViewViewModel {

    /**
     * Loading shows the overlay and the web content together.
     */
    override val uiState: MutableStateFlow<ListEntry> = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
}
