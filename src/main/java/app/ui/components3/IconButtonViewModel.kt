/*
 * Immutable data for an icon button: loading flag, image, composable border color, click action
 * and layout id.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage

data class IconButtonViewModel(
    val isLoading: Boolean,
    val image: ComposeImage,
    val borderColor: @Composable () -> Color?,
    val onClick: () -> Unit,
    val layoutId: String
)
