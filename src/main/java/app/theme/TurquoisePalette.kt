/*
 * Supplies one shared turquoise scale; named arguments tie each opaque color to its step, running
 * from dark x50 to near-white x900.
 */
package app.theme

import androidx.compose.ui.graphics.Color

object TurquoisePalette {
    val turquoise = TurquoiseColor(
        x50 = Color(0xFF023B26),
        x100 = Color(0xFF045839),
        x200 = Color(0xFF0C8858),
        x300 = Color(0xFF18B97E),
        x400 = Color(0xFF2EE09F),
        x500 = Color(0xFF5AEDBE),
        x600 = Color(0xFF88F1C9),
        x700 = Color(0xFFBDFAE2),
        x800 = Color(0xFFD9FCEF),
        x900 = Color(0xFFF2FDF9)
    )
}
