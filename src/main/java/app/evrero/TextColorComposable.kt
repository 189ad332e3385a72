package app.evrero

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import app.theme.lazyColorScheme
import com.adapty.a_2

object TextColorComposable {
    @Composable
    operator fun invoke(): ComposeColor {
        // Resolves the light blue main shade from the current color scheme.
        val theme = lazyColorScheme.current
        val colorTheme =
            theme.getLightBlue().main
        return a_2.a(colorTheme)
    }
}
