/*
 * Draws a themed web page screen with a top bar showing the view model's title and a button that
 * calls listener.onBack. The body is chosen from the current value of the view model's uiState
 * flow. Loading shows both the status overlay and the web content, so the page can load beneath
 * the indicator. A simple status message shows only the overlay, and success shows only the web
 * content. The same listener handles back presses and is passed on to the web content.
 */
package app.webview.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.statusBarsPadding as edgeToEdgePadding
import app.ui.StatusContent
import app.theme.LocalColorScheme
import app.theme.AppTheme
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.SimpleStatusMessage
import app.ui.StatusScreen
import app.ui.components2.ActionButtons
import app.ui.components2.TopBar
import app.ui.rememberScope
import utils.ScreenUtils
import webview.WebViewContent

@Composable
fun WebViewScreen(
    listener: WebViewListener,
    viewModel: WebViewViewModel,
) = with(viewModel) {

    // Read on each recomposition, so a new flow value switches which parts are drawn.
    val uiState = rememberScope(flow = viewModel.uiState)

    AppTheme {

        Scaffold(
            topBar = {

                TopBar(
                    modifier = when (android.os.Build.VERSION.SDK_INT >= 35) {
                        // Status bar padding is added only on API level 35 and above; older
                        // versions get the plain Modifier.
                        true -> Modifier.edgeToEdgePadding()
                        false -> Modifier
                    },
                    title = title,
                    navigationIcon = { ActionButtons.AddButton(onClick = listener::onBack) }
                )
            },
            content = { padding ->

                Column(
                    modifier = Modifier
                        .padding(padding)
                        .background(color = LocalColorScheme.current.container.background.primary, shape = RectangleShape)
                ) {

                    if (uiState.value is ComposeStatusViewLoading || uiState.value is SimpleStatusMessage) {

                        // zIndex 999 draws the overlay above its sibling web content in this
                        // Column.
                        StatusContent(
                            modifier = Modifier.fillMaxSize().zIndex(999f),
                            status = uiState.value,
                            content = WebViewComposables.composableContent
                        )
                    }

                    if (uiState.value is ComposeStatusViewLoading || uiState.value is ComposeStatusSuccess) {
                        // With a null webView nothing is drawn here, even in the success state.
                        webView?.let { WebViewContent(modifier = Modifier.fillMaxSize(), data = it, listener = listener) }
                    }
                }
            }
        )
    }
}
