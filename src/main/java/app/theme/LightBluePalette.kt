/*
 * Builds a GrayColor of ten colours by position. create uses it as the scheme's gray group, and
 * the ColorScheme companion reads its x200 as placeholder.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object LightBluePalette {
    val colors = GrayColor(
        Color(0xffFAFAFA),
        Color(0xffF4F4F5),
        Color(0xffE4E4E7),
        Color(0xffD4D4D8),
        Color(0xffA1A1AA),
        Color(0xff71717A),
        Color(0xff52525B),
        Color(0xff3F3F46),
        Color(0xff27272A),
        Color(0xff18181B),
    )
}
