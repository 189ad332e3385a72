package app.login.apple

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorSchemeFactory
import app.ui.rememberScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.unit.dp
import webview.WebViewContent

@Composable
fun AppleLoginContent(
    listener: AppleLoginListener,
    viewModel: AppleLoginViewModelContract,
) {
    val isLoading = rememberScope(viewModel.loading)
    // The spinner is drawn only while loading is true, above the web view.
    if (isLoading.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(30.dp),
            color = ColorSchemeFactory.lazyColorScheme.current.lightBlue.color,
            strokeWidth = 3.dp
        )
    }

    // createAuthRequest runs on every recomposition; the state is the view model's, so the url and
    // the page stay the same.
    WebViewContent(
        modifier = Modifier.fillMaxWidth(),
        data = viewModel.createAuthRequest(),
        listener = listener
    )
}
