package app.telrefen.process

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle as u_2
import androidx.compose.ui.graphics.Color as a1_2

/**
 * Default text style built from a1_2.Unspecified rather than the theme scheme.
 */
internal object DefaultTextColorComposable {
    @Composable
    operator fun invoke(): u_2 {
        return u_2(a1_2.Unspecified)
    }
}
