/*
 * Supplies the contribution screen's text, icon and colours. The colours are composable lambdas so
 * theme values resolve at composition, and Content reads the triple's first two.
 */
package app.comments

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage

interface ContributionScreenState {
    fun getBackgroundColor(): @Composable () -> Color
    fun getSubtitle(): String
    fun getTitle(): String
    fun getIcon(): ComposeImage
    fun getColors(): Triple<@Composable () -> Color, @Composable () -> Color, @Composable () -> Color>
}
