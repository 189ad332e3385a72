/*
 * Reads the accent main colour from the current colour scheme and returns it as Any.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.lazyColorScheme

internal val ThemeLambda: @Composable () -> Any = {
    lazyColorScheme.current.accent.main
}
