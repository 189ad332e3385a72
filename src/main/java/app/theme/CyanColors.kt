package app.theme

import colors.ColorFactory

/**
 * Arguments run from darkest to lightest, the reverse of the Lime and Orange palettes.
 */
object CyanColors {
    val CYAN = CyanColor(
        ColorFactory.fromArgb(0xFF164F64),
        ColorFactory.fromArgb(0xFF155F75),
        ColorFactory.fromArgb(0xFF0E7490),
        ColorFactory.fromArgb(0xFF088EAF),
        ColorFactory.fromArgb(0xFF07B6D5),
        ColorFactory.fromArgb(0xFF20D3EE),
        ColorFactory.fromArgb(0xFF67E8F9),
        ColorFactory.fromArgb(0xFFA6F4FC),
        ColorFactory.fromArgb(0xFFCDFAFE),
        ColorFactory.fromArgb(0xFFEBFEFF)
    )
}
