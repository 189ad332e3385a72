/*
 * Builds the paywall price label for a yearly product: the localized price per year, then a
 * monthly equivalent in the secondary content color. The monthly figure is the product amount
 * divided by twelve and formatted with its currency code. Both unit words come from string
 * resources read through the application.
 */
package app.paywall

import com.adapty.models.AdaptyPaywallProduct
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.model.AmountModel
import app.drawing.TextStyles
import price.PowerFormatter
import app.theme.LocalColorScheme
import app.core2.AppGlobals
import app.core2.ResourceAccess
import com.norvirio.android.R
import java.math.RoundingMode

/**
 * Holds one product and exposes its label as a composable lambda, so the text is rebuilt in each
 * composition that calls it.
 */
class PriceTextLambda(private val product: AdaptyPaywallProduct) {
    /**
     * Reading LocalColorScheme.current means this must run inside composition. Example: an amount
     * of 59.99 becomes 4.9991... as a Float, which is passed with RoundingMode.DOWN and two
     * fraction digits. The amount goes through toString and toFloat, so it carries Float
     * precision.
     */
    val content: @Composable () -> AnnotatedString = {
        val yearlyPriceText = TextStyles.styledText(
            "${product.price.localizedString} / " +
                    ResourceAccess.getString(AppGlobals.getApplication(), R.string.generic_year)
        )

        val monthlyPrice: Float = product.price.amount.toString().toFloat() / 12
        val monthlyPriceText = " - " + PowerFormatter.format(
            AmountModel(product.price.currencyCode, monthlyPrice),
            priceDecimalPositions = 2,
            hideCurrencySymbol = false,
            roundingMode = RoundingMode.DOWN,
            fractionDigits = 2
        ) + " / " + ResourceAccess.getString(AppGlobals.getApplication(), R.string.generic_month)

        yearlyPriceText + TextStyles.styledText(
            text = monthlyPriceText,
            style = SpanStyle(
                color = LocalColorScheme.current.content.secondary,
                fontWeight = FontWeight.Normal
            ),
        )
    }
}
