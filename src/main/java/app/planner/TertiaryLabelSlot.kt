/*
 * A composable slot that yields the main black of the current color scheme.
 */
package app.planner

import androidx.compose.runtime.Composable
import app.theme.lazyColorScheme

val TertiaryLabelSlot = @Composable {
    lazyColorScheme.current.getBlack().main
}
