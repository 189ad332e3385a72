/*
 * Fills the screen with a centred box that shows a spinner only while the offer state equals
 * ComposeStatusViewLoading. In any other state the box stays empty, so nothing else is drawn from
 * this screen.
 */
package app.ui.subscription2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.subscription.network.NetworkOfferState
import app.ui.ComposeStatusViewLoading
import app.ui.rememberScope

/** The offer screen while its offer loads: a spinner, until the screen moves on. */
@Composable
fun ScreenContent(viewModel: NetworkOfferState) {
    val state = viewModel.state.rememberScope()
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (state.value == ComposeStatusViewLoading) CircularProgressIndicator()
    }
}
