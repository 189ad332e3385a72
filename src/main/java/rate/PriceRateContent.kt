/*
 * Shows an item's price as 15-size, normal-weight Inter text in gray shade9, with the text
 * formatted by PowerFormatter with its flag set to true.
 */
package rate

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import price.PowerFormatter
import app.ui2.TextSizes
import app.ui2.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Text

@Composable
fun PriceRateContent(item: PriceRateItem) {
    // Styled the same as UnitRateContent, but it reads the price from the item.
    Text(
        text = PowerFormatter.formatPrice(item.price, true),
        style = TextStyle(
            fontSize = TextSizes.textSize15,
            fontWeight = FontWeight.Normal,
            fontFamily = Typography.interFamily,
        ).copy(
            color = ColorSchemeFactory.lazyColorScheme.current.gray.shade9,
        )
    )
}
