package app.insets

import androidx.compose.ui.Modifier
import insets.insetsPadding as navigationInsetsPadding

/** The navigation bar's inset, under the name the invoice screen reads it by. */
fun Modifier.insetsPadding(): Modifier = navigationInsetsPadding()
