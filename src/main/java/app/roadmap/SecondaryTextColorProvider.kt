/*
 * Gives, inside composition, the gray hint color of the current app theme, the same value that
 * PrimaryTextColorProvider returns.
 */
package app.roadmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppTheme

object SecondaryTextColorProvider {
    @Composable
    operator fun invoke(): Color {
        return LocalAppTheme.current.getGray().hint
    }
}
