package app.ui2

import com.google.android.gms.internal.measurement.f6_2

/**
 * Fixed scale of sizes shared by the style helpers in this package; each name carries the number
 * passed to f6_2.r.
 */
object TextSizes {
    val textSize9 = f6_2.r(9)
    val textSize11 = f6_2.r(11)
    val textSize13 = f6_2.r(13)
    val textSize15 = f6_2.r(15)
    val textSize17 = f6_2.r(17)
    val textSize21 = f6_2.r(21)
    val textSize27 = f6_2.r(27)
    val textSize36 = f6_2.r(36)

}
