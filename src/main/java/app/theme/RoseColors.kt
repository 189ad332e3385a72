/*
 * Defines one shared RoseColor whose named arguments bind each color to its field, running from
 * lightest at x50 to darkest at x900.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object RoseColors {
    val rose = RoseColor(
        x50 = Color(0xFFFFF0F1),
        x100 = Color(0xFFFFE5E7),
        x200 = Color(0xFFFECDD3),
        x300 = Color(0xFFFDA5AF),
        x400 = Color(0xFFFB6F84),
        x500 = Color(0xFFF43E5C),
        x600 = Color(0xFFE21D48),
        x700 = Color(0xFFBF123D),
        x800 = Color(0xFFA1123A),
        x900 = Color(0xFF861336)
    )
}
