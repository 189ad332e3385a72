package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.theme.GrayColor

/** The length in pixels at the screen's density. */
@Composable
fun Dp.dpToPx(): Float = with(LocalDensity.current) { toPx() }

/** A length in pixels as dp at the screen's density. */
@Composable
fun Number.intToDp(): Dp = with(LocalDensity.current) { toInt().toDp() }

/** [modifier] made clickable with no ripple. */
internal fun clickableNoRipple(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickableNoRipple(onClick)

/** The colour of dividing lines, as drawn between the steps of a route. */
val GrayColor.line: Color get() = ruler
