package graphics

import androidx.compose.ui.graphics.Color

/** Plain colours named by their role. */
object Color2 {
    val neutral = Color(0xFFFFFFFF)
    val logText = Color(0xFF424242)
}
