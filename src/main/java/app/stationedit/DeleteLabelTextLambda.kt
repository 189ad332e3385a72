package app.stationedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

// Tint of the icon in the delete menu item
object DeleteLabelTextLambda {

    /**
     * Red label colour, used only for the delete menu item icon.
     */
    @Composable
    operator fun invoke(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.red.label
    }
}
