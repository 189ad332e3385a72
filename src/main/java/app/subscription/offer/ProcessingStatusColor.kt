/*
 * Composable lambda yielding gray shade6 from the current color scheme.
 */
package app.subscription.offer

import androidx.compose.runtime.Composable
import app.theme.lazyColorScheme

val ProcessingStatusColor = @Composable {
    lazyColorScheme.current.gray.shade6
}
