package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle as u_2

/**
 * Value style in the light blue icon colour, the same as the label style.
 */
internal object ValueStyleComposable {
    @Composable
    operator fun invoke(): u_2 {
        return u_2(Shields.lazyColorScheme.current.lightBlue.icon)
    }
}
