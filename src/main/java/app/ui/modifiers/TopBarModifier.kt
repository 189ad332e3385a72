package app.ui.modifiers

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/**
 * A top bar's modifier: it keeps clear of the status bar.
 */
fun Modifier.topBarModifier(): Modifier = statusBarsPadding()
