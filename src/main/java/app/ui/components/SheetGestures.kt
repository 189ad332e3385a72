package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.clickableNoRipple

/** A length in dp as pixels at the screen's density. */
@Composable
fun Int.dpToPx(): Float = with(LocalDensity.current) { this@dpToPx.dp.toPx() }

/** A length in pixels as dp at the screen's density. */
@Composable
fun Float.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }

/** A sheet's handle: a tap on it runs [onGesture], which moves the sheet. */
fun Modifier.onSheetGesture(onGesture: () -> Unit): Modifier = clickableNoRipple(onGesture)
