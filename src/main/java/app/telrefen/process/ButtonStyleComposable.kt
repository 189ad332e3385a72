package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle as u_2

/**
 * Button text style in the white badge colour of the scheme.
 */
internal object ButtonStyleComposable {
    @Composable
    operator fun invoke(): u_2 {
        return u_2(Shields.lazyColorScheme.current.white.badge)
    }
}
