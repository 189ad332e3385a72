package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle as u_2

/**
 * Secondary text style in the light blue main colour.
 */
internal object SecondaryStyleComposable {
    @Composable
    operator fun invoke(): u_2 {
        return u_2(Shields.lazyColorScheme.current.lightBlue.main)
    }
}
