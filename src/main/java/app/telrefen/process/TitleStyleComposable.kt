package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle as u_2

/**
 * Title text style: gray ruler colour with default size.
 */
internal object TitleStyleComposable {
    @Composable
    operator fun invoke(): u_2 {
        return u_2(Shields.lazyColorScheme.current.gray.ruler)
    }
}
