package app.theme

import colors.ColorFactory

/**
 * Arguments run from darkest to lightest.
 */
object GreenColors {
    val GREEN = GreenColor(
        ColorFactory.fromArgb(0xFF145229),
        ColorFactory.fromArgb(0xFF166430),
        ColorFactory.fromArgb(0xFF157F36),
        ColorFactory.fromArgb(0xFF16A239),
        ColorFactory.fromArgb(0xFF21C442),
        ColorFactory.fromArgb(0xFF4ADE5E),
        ColorFactory.fromArgb(0xFF85EF93),
        ColorFactory.fromArgb(0xFFBBF7C3),
        ColorFactory.fromArgb(0xFFDEFCE2),
        ColorFactory.fromArgb(0xFFF2FDF4)
    )
}
