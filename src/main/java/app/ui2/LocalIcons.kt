package app.ui2

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Provides a collection of theme icons to be used across the app
 */
val LocalIcons = staticCompositionLocalOf { Icons }
