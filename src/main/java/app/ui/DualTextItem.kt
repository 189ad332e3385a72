/*
 * Holds the content of a row, with an optional text and icon on each side. The colors are
 * composable lambdas, so they are read during composition, for example from the theme.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class DualTextItem(
    @JvmField
    val leftText: AnnotatedString?,
    @JvmField
    val leftIcon: ComposeImage?,
    @JvmField
    val rightText: AnnotatedString?,
    @JvmField
    val rightIcon: ComposeImage?,
    @JvmField
    val leftTextColor: @Composable () -> Color,
    @JvmField
    val rightTextColor: @Composable () -> Color
)
