package app.theme

import androidx.compose.ui.graphics.Color

object SocialColors {
    /**
     * Holds one shared TurquoiseColor made of ten opaque colors, passed by position and listed
     * from lightest to darkest shade.
     */
    val social = TurquoiseColor(
        Color(0xFFF2FDF9),
        Color(0xFFD9FCEF),
        Color(0xFFBDFAE3),
        Color(0xFF88F1C9),
        Color(0xFF59EEB5),
        Color(0xFF2EE09F),
        Color(0xFF18B97E),
        Color(0xFF0C8858),
        Color(0xFF045839),
        Color(0xFF023B26)
    )
}
