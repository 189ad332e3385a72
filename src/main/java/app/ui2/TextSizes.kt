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
    val textSize12 = 12.sp
    val textSize14 = 14.sp

    // The same scale under the names the screens read.
    val body = textSize15
    val regular = textSize15
    val primary = textSize15
    val content = textSize15
    val textSizeBody = textSize15
    val ITEM_FONT_SIZE = textSize15
    val small = textSize13
    val secondary = textSize13
    val caption = textSize13
    val label = textSize13
    val detail = textSize13
    val FontSize13 = textSize13
    val labelSmall = textSize11
    val subText5 = textSize11
    val contentMinimum = textSize11
    val EXTRA_SMALL = textSize9
    val medium = textSize17
    val textSizeMedium = textSize17
    val large = textSize17
    val sectionTitle = textSize17
    val cardTitle = textSize17
    val rulerTitle = textSize17
    val collapsedTitle = textSize17
    val title = textSize21
    val textSizeTitle = textSize21
    val heading = textSize21
    val expandedTitle = textSize27
    val headline = textSize27
    val statCountSize = textSize27
    val interFamily get() = Typography.interFamily

}
