package app.ui.modifier

import androidx.compose.ui.Modifier
import app.ui.clickableNoRipple

/** A press runs [onClick], with no ripple. */
fun Modifier.simpleClickable(onClick: () -> Unit): Modifier = clickableNoRipple(onClick = onClick)
