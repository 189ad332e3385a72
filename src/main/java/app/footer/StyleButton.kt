package app.footer

import androidx.compose.runtime.Composable
import app.ui.components3.ButtonState
import androidx.compose.ui.graphics.Color

/**
 * Colors are composable lambdas so they are read inside composition and follow the current theme.
 * A null border draws no border.
 */
data class StyleButton(
    val backgroundColor: @Composable () -> Color,
    val colorText: @Composable () -> Color,
    val borderColor: (@Composable () -> Color)?,
    val size: ButtonState.Size,
) {
    /** A footer button of [buttonState] size on [contentColor], its label in [labelColor], outlined in [labelStyle] when given. */
    constructor(buttonState: ButtonState.Size, contentColor: @Composable () -> Color, labelColor: @Composable () -> Color, labelStyle: (@Composable () -> Color)?) :
        this(contentColor, labelColor, labelStyle, buttonState)
}
