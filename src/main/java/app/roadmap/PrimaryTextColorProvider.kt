/*
 * Gives, inside composition, the gray hint color of the current app theme, so it follows theme
 * changes.
 */
package app.roadmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppTheme

object PrimaryTextColorProvider {
    @Composable
    operator fun invoke(): Color {
        // Reading LocalAppTheme.current ties the result to the nearest theme provider, so callers
        // must run inside composition.
        return LocalAppTheme.current.getGray().hint
    }
}
