/*
 * A composable slot that yields the main red of the current color scheme.
 */
package app.planner

import androidx.compose.runtime.Composable
import app.theme.lazyColorScheme

val PrimaryLabelSlot = @Composable {
    lazyColorScheme.current.getRed().main
}
