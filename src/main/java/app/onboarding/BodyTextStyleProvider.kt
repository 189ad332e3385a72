/*
 * Returns the gray text value from the current colour scheme, so it can only be called during
 * composition. `instance` is one shared provider.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ColorSchemeFactory

class BodyTextStyleProvider {
    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.gray.text

    companion object {
        val instance = BodyTextStyleProvider()
    }
}
