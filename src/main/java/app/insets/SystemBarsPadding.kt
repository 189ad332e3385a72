package app.insets

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.imePadding as systemImePadding
import androidx.compose.foundation.layout.navigationBarsPadding as systemNavigationBarsPadding

/** Keeps the content clear of the navigation bar. */
fun Modifier.navigationBarsPadding(): Modifier = systemNavigationBarsPadding()

/** Keeps the content clear of the keyboard. */
fun Modifier.imePadding(): Modifier = systemImePadding()
