package app.telrefen.process

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.graphics.Color

/**
 * Default text style built from Color.Unspecified rather than the theme scheme.
 */
internal object DefaultTextColorComposable {
    @Composable
    operator fun invoke(): SpanStyle {
        return SpanStyle(Color.Unspecified)
    }
}
