package app.ui

import app.compose.image.ComposeImage
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colors are composable lambdas, so they resolve against the theme where the item is drawn.
 */
class DualTextItem(
    @JvmField
    val leftText: TextContent?,
    @JvmField
    val leftIcon: ComposeImage?,
    @JvmField
    val rightText: TextContent?,
    @JvmField
    val rightIcon: ComposeImage?,
    @JvmField
    val leftTextColor: @Composable () -> Color,
    @JvmField
    val rightTextColor: @Composable () -> Color
)
