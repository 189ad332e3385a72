package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import n2.u_2

/**
 * Title text style: gray ruler colour with default size.
 */
internal object TitleStyleComposable {
    @Composable
    operator fun invoke(): u_2 {
        return u_2(Shields.lazyColorScheme.current.gray.ruler)
    }
}
