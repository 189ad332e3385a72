package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/**
 * Supplies the primary text colour; read at composition time so it follows the active colour
 * scheme.
 */
internal object PrimaryTintLambda : @Composable () -> Color {
    @Composable
    override fun invoke(): Color = ColorSchemeFactory.getColorScheme().text.primary
}
