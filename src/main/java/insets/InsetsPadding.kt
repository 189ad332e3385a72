package insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

// The app's inset paddings over Compose foundation's window insets (each consumes what it pads, so nesting never pads twice).
fun Modifier.applyInsets(): Modifier = navigationBarsPadding()

fun Modifier.bottomInsetPadding(): Modifier = navigationBarsPadding()

fun Modifier.insetsPadding(): Modifier = navigationBarsPadding()

fun Modifier.innerInsetsPadding(): Modifier = statusBarsPadding()

fun Modifier.outerInsetsPadding(): Modifier = navigationBarsPadding()

fun Modifier.topBarInsets(): Modifier = statusBarsPadding()
