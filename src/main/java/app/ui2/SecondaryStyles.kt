/*
 * Builds SemiBold Inter text styles at 15, 13 and 27 sp from TextSizes; each call constructs a new
 * TextStyle, so callers share no instance.
 */
package app.ui2

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle

object SecondaryStyles {
    fun primaryStyle() = TextStyle(
        fontSize = TextSizes.textSize15,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Typography.interFamily
    )

    fun secondaryStyle() = TextStyle(
        fontSize = TextSizes.textSize13,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Typography.interFamily
    )

    fun overlineStyle() = TextStyle(
        fontSize = TextSizes.textSize27,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Typography.interFamily
    )
}
