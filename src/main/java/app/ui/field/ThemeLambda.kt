/*
 * Composable lambda that reads the gray primary color from the current color scheme.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorSchemeFactory

internal object ThemeLambda {
    val instance: @Composable () -> Color = {
        LocalColorSchemeFactory.current.gray.primary
    }
}
