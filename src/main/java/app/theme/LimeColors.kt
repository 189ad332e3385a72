/*
 * Builds the shared lime palette, with arguments filling x50 to x900 in order, so LIME.shade500 is
 * the sixth value, 0xFF82CB15.
 */
package app.theme

import androidx.compose.ui.graphics.Color


object LimeColors {
    val LIME = LimeColor(
        Color(0xFFF7FEE7),
        Color(0xFFEBFCCA),
        Color(0xFFD9F99F),
        Color(0xFFBEF263),
        Color(0xFFA1E633),
        Color(0xFF82CB15),
        Color(0xFF66A50D),
        Color(0xFF4C7B0F),
        Color(0xFF406312),
        Color(0xFF355214)
    )
}
