package app.ui.insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Pads the content above the navigation bar. */
fun Modifier.navigationBarPadding(): Modifier = navigationBarsPadding()
