package app.invoice

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImageResourceColored
import app.theme.SchemeRoles
import app.theme.lazyColorScheme

/** The invoice screen's icons: the [drawable] tinted by the scheme colour that [tint] picks, or untinted. */
internal fun ComposeImageResourceColored(@DrawableRes drawable: Int, tint: ((SchemeRoles) -> Color)?): ComposeImageResourceColored {
    val color: (@Composable () -> Color)? = if (tint == null) null else {
        { tint(SchemeRoles(lazyColorScheme.current)) }
    }
    return ComposeImageResourceColored(drawable, color)
}
