package insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Pads a screen's root clear of the status bar at the top and the navigation bar at the bottom. */
object ScreenInsets {
    fun withTopInset(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    fun withBottomInset(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
