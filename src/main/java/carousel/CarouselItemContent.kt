/*
 * Base for a carousel page that supplies its composable background color.
 */
package carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

abstract class CarouselItemContent {
    abstract fun content(): @Composable () -> Color
}
