/*
 * Draws the pass offers sheet from two state flows. uiState drives StatusContent between loading,
 * error and success, and a non-null passModel fills it with PassOffersContent, whose buy action
 * calls the listener.
 */
package emptypass

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pass.PassOffersContent
import app.theme.lazyColorScheme
import app.ui.SheetSurface
import app.ui.StatusContent
import utils.ScreenUtils

@Composable
fun EmptyPassContent(viewModel: EmptyPassViewState, listener: PassBuyListener) {
    // collectAsState recomposes this function each time either flow emits.
    val uiState by viewModel.uiState.collectAsState()
    val passModel by viewModel.passModel.collectAsState()
    SheetSurface {
        Box(
            modifier = Modifier.fillMaxSize().background(lazyColorScheme.current.container.form.background),
            contentAlignment = Alignment.Center
        ) {
            // On larger screens the content width is capped
            val widthConstraint = if (!ScreenUtils.isPhone()) {
                // Non-phone screens fill the width up to 500 dp, so an 800 dp wide tablet shows a
                // 500 dp column centred by the Box.
                Modifier
                    .widthIn(max = 500.dp)
                    .fillMaxWidth(fraction = 1.0f)
            } else {
                Modifier
            }
            // While passModel is null the content slot draws nothing, even after success.
            StatusContent(
                modifier = widthConstraint,
                status = uiState,
                content = {
                    passModel?.let { PassOffersContent(it, listener::buyPass) }
                }
            )
        }
    }
}
