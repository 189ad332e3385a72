/*
 * Supplies one Bold Jakarta style at 15 sp, built anew on every call.
 */
package app.ui2

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle

object TertiaryStyles {
    fun defaultStyle() = TextStyle(
        fontSize = TextSizes.textSize15,
        fontWeight = FontWeight.Bold,
        fontFamily = Typography.jakartaFamily
    )
}
