/*
 * Maps a PinStatus to a composable color lambda that is read only when invoked in composition.
 * Pinned and ON give lightBlue x500. Unpinned, OFF, NotPinned and PreOwned give gray x800. LOADING
 * gives gray x300.
 */
package app.pool.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.model2.PinStatus
import app.theme.ColorSchemeFactory.lazyColorScheme

fun PinStatusColor(status: PinStatus): @Composable () -> Color = {
    when (status) {
        PinStatus.Pinned, PinStatus.ON -> lazyColorScheme.current.lightBlue.x500
        PinStatus.Unpinned, PinStatus.OFF, PinStatus.NotPinned, PinStatus.PreOwned -> lazyColorScheme.current.gray.x800
        PinStatus.LOADING -> lazyColorScheme.current.gray.x300
    }
}
