/*
 * Reads the current colour scheme, and three of its text colours, from lazyColorScheme during
 * composition.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The current colour scheme, read during composition. */
val appColors: ColorScheme @Composable get() = lazyColorScheme.current

object AppColors {
    /**
     * Same colour as textPrimary.
     */
    val textStrong: Color @Composable get() = appColors.text.primary
    val textPrimary: Color @Composable get() = appColors.text.primary
    val textSecondary: Color @Composable get() = appColors.text.secondary
}
