package app.pool.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory
import com.adapty.a_2

/**
 * Resolves the gray icon color from the current color scheme on each composition.
 */
val ThemeColorsLambda: @Composable () -> Color = {
    a_2.a(
        ColorSchemeFactory.lazyColorScheme.current.getGray().iconColor
    )
}
