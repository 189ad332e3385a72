/*
 * Exposes a composable lambda that reads the primary main color from LocalColorScheme, so it only
 * works inside a composition.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ColorSchemeFactory

class CurrentContextLambda {
    companion object {
        val Instance: @Composable () -> Any = {
            ColorSchemeFactory.LocalColorScheme.current.colors().primary.main
        }
    }
}
