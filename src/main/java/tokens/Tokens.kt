package tokens

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** The app's text font. */
val appFontFamily get() = theme.appFontFamily

/** The size of body text. */
val bodyFontSize = 14.sp

/** The room a screen's end keeps free: the navigation bar's height. */
@Composable
fun bottomSpacing(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
