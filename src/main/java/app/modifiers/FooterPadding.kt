package app.modifiers

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a footer above the navigation bar. */
fun Modifier.footerPadding(): Modifier = navigationBarsPadding()
