package app.ui2

import androidx.compose.ui.unit.sp

/**
 * Fixed scale of sizes shared by the style helpers in this package; each name carries the number
 * in sp.
 */
object TextSizes {
    val textSize9 = 9.sp
    val textSize11 = 11.sp
    val textSize13 = 13.sp
    val textSize15 = 15.sp
    val textSize17 = 17.sp
    val textSize21 = 21.sp
    val textSize27 = 27.sp
    val textSize36 = 36.sp

}
