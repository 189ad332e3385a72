/*
 * Composable lambda that returns the current scheme's gray secondary color, which tints
 * InputField's eye icon.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorSchemeFactory

internal object VisibilityIconLambda {
    val instance: @Composable () -> Color = {
        LocalColorSchemeFactory.current.gray.secondary
    }
}
