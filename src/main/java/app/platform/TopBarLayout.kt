package app.platform

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Phones (under 600 dp wide) get the compact top bar, tablets the full one. */
@Composable
fun isCompactTopBar(): Boolean = LocalConfiguration.current.screenWidthDp < 600
