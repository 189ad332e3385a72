package layout

import androidx.compose.ui.graphics.Color
import app.layout.SnackStyle

/** The message colours under the palette helpers' names: background, text (input) and action (inputBackground). */
typealias ColorPalette = SnackStyle

fun ColorPalette(background: Color, input: Color, inputBackground: Color) = SnackStyle(background, input, inputBackground)
