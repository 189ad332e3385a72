package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The height of the screen in dp, the least height of a scrolled form page. */
@Composable
fun screenMinHeight(): Int = LocalConfiguration.current.screenHeightDp

/** This number of dp as a [Dp]. */
fun Int.asDp(): Dp = dp
