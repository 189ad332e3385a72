package app.telrefen.process

import androidx.compose.runtime.Composable
import app.theme.Shields
import androidx.compose.ui.text.SpanStyle as u_2

/**
 * Heading style, the same gray ruler colour as the title style.
 */
internal object HeadingStyleComposable {
    @Composable
    operator fun invoke(): u_2 {
        return u_2(Shields.lazyColorScheme.current.gray.ruler)
    }
}
