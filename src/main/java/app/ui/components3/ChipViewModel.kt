/*
 * Defines what a chip renderer reads: optional id, text and start and end icons, a text style, a
 * size, and two colours.
 */
package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.compose.image.ComposeImage

interface ChipViewModel {
    val id: Long?
    val text: AnnotatedString?
    val startIcon: ComposeImage?
    val endIcon: ComposeImage?
    val textStyle: TextStyle

    @Composable
    fun getContentColor(): Color

    @Composable
    fun getContainerColor(): Color

    val size: ChipSize
}
