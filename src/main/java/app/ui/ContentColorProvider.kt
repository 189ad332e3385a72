/*
 * Defines a composable function type that yields a color, plus a default theme-backed instance.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme

typealias ContentColorProvider = @Composable () -> Color

/**
 * Reads the theme's gray icon color when invoked during composition.
 */
val contentColorProvider: ContentColorProvider = {
    lazyColorScheme.current.gray.icon
}
