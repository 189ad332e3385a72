/*
 * Exposes one shared green palette of ten fully opaque colors, handed by position to the
 * GreenColor constructor in order.
 */
package app.theme

import androidx.compose.ui.graphics.Color


object GreenColors {
    val GREEN = GreenColor(
        Color(0xFF145229),
        Color(0xFF166430),
        Color(0xFF157F36),
        Color(0xFF16A239),
        Color(0xFF21C442),
        Color(0xFF4ADE5E),
        Color(0xFF85EF93),
        Color(0xFFBBF7C3),
        Color(0xFFDEFCE2),
        Color(0xFFF2FDF4)
    )
}
