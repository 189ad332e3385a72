package app.platform

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Phone-width screens (under 600 dp) get the small, centred top bar. */
@Composable
fun isCompactTopBar(): Boolean = LocalConfiguration.current.screenWidthDp < 600
