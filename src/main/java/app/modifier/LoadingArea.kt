package app.modifier

import androidx.compose.ui.Modifier
import app.ui.clickableNoRipple

/** Takes the taps on a loading area, so nothing beneath it reacts while loading. */
fun Modifier.loadingArea(): Modifier = clickableNoRipple {}
