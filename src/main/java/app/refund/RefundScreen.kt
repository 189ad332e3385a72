/*
 * Composes the refund charges sheet. It observes the view model's refund state, then lays out a
 * titled panel on a sheet surface. The panel's leading slot holds the action button, and its body
 * renders the scrollable refund sections from that state. The same listener goes to both slots, so
 * every user action reaches one host.
 */
package app.refund

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pool.base.PoolHost
import app.pool.base.PoolStateSource
import app.theme.ColorSchemeFactory
import app.ui.SheetSurface
import app.ui.rememberScope
import app.ui.components2.PanelScreen
import com.norvirio.android.R

@Composable
internal fun RefundScreen(
    viewModel: PoolStateSource,
    listener: PoolHost
) {
    // The resulting State is handed to the body, which reads its value while drawing.
    val viewState = rememberScope(viewModel.observeState())
    SheetSurface {
        PanelScreen(
            title = stringResource(R.string.refund_home_charges_title),
            leadingIcon = { RefundScreenContent(listener)() },
            containerColor = ColorSchemeFactory.lazyColorScheme.current.colors().primary.main,
            content = { paddingValues -> RefundScreenPaddedContent(listener, viewState)(paddingValues) }
        )
    }
}
