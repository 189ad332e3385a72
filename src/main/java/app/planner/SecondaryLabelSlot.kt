/*
 * A composable slot that yields the main green of the current color scheme.
 */
package app.planner

import androidx.compose.runtime.Composable
import app.theme.lazyColorScheme

val SecondaryLabelSlot = @Composable {
    lazyColorScheme.current.getGreen().main
}
