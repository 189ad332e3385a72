/*
 * Builds the shared red palette by position, so x500 is 0xFFEF4343 and x600 is 0xFFDC2828, which
 * the RedColor aliases return.
 */
package app.theme

import androidx.compose.ui.graphics.Color


object RedColors {
    val RED = RedColor(
        Color(0xFFFEF1F1),
        Color(0xFFFEE1E1),
        Color(0xFFFEC8C8),
        Color(0xFFFCA6A6),
        Color(0xFFF87272),
        Color(0xFFEF4343),
        Color(0xFFDC2828),
        Color(0xFFBA1C1C),
        Color(0xFF981B1B),
        Color(0xFF811D1D)
    )
}
