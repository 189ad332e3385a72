/*
 * A composable lambda that returns the theme's gray ionity color, used as the tint for the header
 * dots icon.
 */
package app.header2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.lazyColorScheme

internal class ThemeProviderLambda : @Composable () -> Any {
    @Composable
    override fun invoke(): Any = lazyColorScheme.current.gray.ionity
    companion object {
        val instance = ThemeProviderLambda()
    }
}
