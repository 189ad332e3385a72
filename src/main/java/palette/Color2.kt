package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorScheme

/** The background colours of the primary and secondary footer buttons, from the current theme. */
object Color2 {
    val primaryContent: Color @Composable get() = LocalColorScheme.current.button.primary.branding.idle
    val secondaryContent: Color @Composable get() = LocalColorScheme.current.button.secondary.branding.idle
}
