package app.ui2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The app's plain text styles, all in the Inter family at regular weight; callers copy them with
 * their own colour.
 */
object TextStyles {
    fun labelStyle() = TextStyle(
        fontSize = TextSizes.textSize13,
        fontWeight = FontWeight.Normal,
        fontFamily = Typography.interFamily
    )

    fun headlineStyle() = TextStyle(
        fontSize = TextSizes.textSize11,
        fontWeight = FontWeight.Normal,
        fontFamily = Typography.interFamily
    )

    fun titleStyle() = TextStyle(
        fontSize = TextSizes.textSize15,
        fontWeight = FontWeight.Normal,
        fontFamily = Typography.interFamily
    )

    fun bodyStyle() = TextStyle(
        fontSize = TextSizes.textSize17,
        fontWeight = FontWeight.Normal,
        fontFamily = Typography.interFamily
    )
}
