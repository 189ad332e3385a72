/*
 * Describes icon colors as a disabled color plus primary, secondary and tertiary sets of the
 * nested IconColor type. Wrappers such as status, tint and palette are built fresh around this
 * Icon on each read, and main reads primary.branding.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Icon(
    val disabled: Color,
    val primary: IconColor,
    val secondary: IconColor,
    val tertiary: IconColor,
) {
    val status get() = IconStatus(this)
    val x200 get() = IconX200(this)
    val main: Color get() = primary.branding
    val utils: IconColor get() = primary
    val color get() = IconColor(this)
    val tint get() = IconTint(this)
    val palette get() = IconPalette(this)
    val inverseBrand get() = IconInverseBrand(this)
    val text get() = IconText(this)
    data class IconColor(
        val branding: Color,
        val negative: Color,
        val neutral: Color,
        val positive: Color,
        val warning: Color,
    ) {
        val color: Color get() = branding
        val value: Color get() = branding
    }
}
