/*
 * Default composable color for pager items, which is the theme's white shade 50.
 */
package pass.ui

import androidx.compose.runtime.Composable
import theme.lazyColorScheme

val PagerColorProvider = @Composable {
    lazyColorScheme.current.white.shade50
}
