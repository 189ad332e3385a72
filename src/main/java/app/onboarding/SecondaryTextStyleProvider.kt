/*
 * Returns the same gray text value from the current colour scheme as BodyTextStyleProvider, and
 * can only be called during composition.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ColorSchemeFactory

class SecondaryTextStyleProvider {
    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.gray.text

    companion object {
        val instance = SecondaryTextStyleProvider()
    }
}
