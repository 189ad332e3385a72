package app.theme

import colors.ColorFactory

/**
 * Arguments run from lightest to darkest and map by position onto x50 through x900 of LimeColor.
 */
object LimeColors {
    val LIME = LimeColor(
        ColorFactory.fromArgb(0xFFF7FEE7),
        ColorFactory.fromArgb(0xFFEBFCCA),
        ColorFactory.fromArgb(0xFFD9F99F),
        ColorFactory.fromArgb(0xFFBEF263),
        ColorFactory.fromArgb(0xFFA1E633),
        ColorFactory.fromArgb(0xFF82CB15),
        ColorFactory.fromArgb(0xFF66A50D),
        ColorFactory.fromArgb(0xFF4C7B0F),
        ColorFactory.fromArgb(0xFF406312),
        ColorFactory.fromArgb(0xFF355214)
    )
}
