/*
 * Composable lambda yielding amber shade7 from the current color scheme.
 */
package app.subscription.offer

import androidx.compose.runtime.Composable
import app.theme.lazyColorScheme

val ExpiredStatusColor = @Composable {
    lazyColorScheme.current.amber.shade7
}
