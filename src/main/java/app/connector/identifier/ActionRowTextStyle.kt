package app.connector.identifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorScheme

// Tint of the trailing chevron, read from the current color scheme.
internal val ActionRowTextStyle: @Composable () -> Color = {
    LocalColorScheme.current.gray.icon
}
