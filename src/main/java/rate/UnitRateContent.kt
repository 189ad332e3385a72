/*
 * Shows a reduced period's price as 15-size, normal-weight Inter text in gray shade9, formatted
 * through PowerFormatter; the styling is identical to PriceRateContent.
 */
package rate

import androidx.compose.runtime.Composable
import app.refund.model.RefundReducedPeriod as ReducedPeriodModel
import price.PowerFormatter
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Text

@Composable
fun UnitRateContent(unit: ReducedPeriodModel) {
    // Takes a non-null period, so a caller holding PriceRateItem's nullable unit must check it
    // first.
    Text(
        text = PowerFormatter.formatPrice(unit.price, true),
        style = TextStyle(
            fontSize = TextSizes.textSize15,
            fontWeight = FontWeight.Normal,
            fontFamily = Typography.interFamily,
        ).copy(
            color = ColorSchemeFactory.lazyColorScheme.current.gray.shade9,
        )
    )
}
