/*
 * Shows the pass card inside a padded, themed surface and picks its content from the view state's
 * three flows and canBuyPass.
 */
package app.torrevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.Icons
import app.theme.ColorSchemeFactory

@Composable
fun showPassScreen(listener: PassActions, viewModel: PassViewState) {
    // The flows are collected with the lifecycle, so each change recomposes this screen, and
    // collection pauses while the lifecycle is below started.
    val isPassAvailable = viewModel.isPassAvailable().collectAsStateWithLifecycle()
    val isRefreshing = viewModel.isRefreshing().collectAsStateWithLifecycle()
    val isLoading = viewModel.isLoading().collectAsStateWithLifecycle()
    Surface(
        modifier = Modifier.padding(16.dp),
        shape = Icons.iconSmall(),
        color = ColorSchemeFactory.lazyColorScheme.current.colors().background.primary,
    ) {
        // "Know more" is offered only when the pass can be bought and nothing is loading or refreshing
        val showKnowMore = viewModel.canBuyPass() && !isLoading.value && !isRefreshing.value
        // canBuyPass is a plain call, not a flow, so it is read again only when a flow change
        // recomposes. For example, an available pass with loading true shows nothing, while an
        // unavailable pass with loading true shows the order section without the ad.
        when {
            isPassAvailable.value && showKnowMore -> showBanner(knowMore = listener::knowMore)
            !isPassAvailable.value ->
                Column {
                    showPassOrder(
                        buyPass = listener::buyPass,
                    )
                    if (showKnowMore) showAd(knowMore = listener::knowMore)
                }
        }
    }
}
