/*
 * Holds the composition local that supplies an optional image loader, which is null by default.
 */
package app.ui.image

import androidx.compose.runtime.staticCompositionLocalOf

object ImageLoaderDefaults {

    internal val LocalImageLoader = staticCompositionLocalOf(NullProvider.Instance)
}
