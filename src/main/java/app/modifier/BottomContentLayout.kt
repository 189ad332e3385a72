package app.modifier

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps content laid out at the bottom of a screen clear of the navigation bar. */
fun Modifier.bottomContentLayout(): Modifier = navigationBarsPadding()
