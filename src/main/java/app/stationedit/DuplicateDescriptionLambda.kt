package app.stationedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

// Tint of the icon in the duplicate menu item
object DuplicateDescriptionLambda {

    /**
     * Same gray ruler colour as the menu item text beside it.
     */
    @Composable
    operator fun invoke(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.gray.ruler
    }
}
