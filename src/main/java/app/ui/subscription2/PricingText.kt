/*
 * Builds one line of pricing text from an OfferPricingModel and shows it in small blue text.
 * Energy amounts are formatted by formatPowerWattHr with their unit, and periods are formatted by
 * formatPeriod. When the offer has both an initial amount and a delay, the initial-price sentence
 * is nested inside the recurring-price sentence. Otherwise the text falls back to "amount /
 * frequency". In both cases a no-commitment notice is appended, and the price parts are
 * highlighted with blue500Span.
 */
package app.ui.subscription2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.format.formatPeriod
import app.offer.OfferPricingModel
import app.theme.appColors
import app.ui2.TextSizes
import app.ui2.Typography
import app.drawing.applyStyleToMatch
import app.util.compose.applyStyleToMatches
import app.util.compose.formattedStringResource
import app.drawing.toAnnotatedText
import app.util.helpers.formatPowerWattHr
import com.norvirio.android.R

@Composable
fun PricingText(
    modifier: Modifier = Modifier,
    pricing: OfferPricingModel,
    textAlign: TextAlign = TextAlign.Start,
) {
    val blue500 = appColors.blue.shade500
    val blue500Span = SpanStyle(color = blue500, fontWeight = FontWeight.Medium)

    // initial and delay stay null when the matching model field is null, and the two-part wording
    // needs both of them.
    val initial = pricing.initialAmount?.let { formatPowerWattHr(it, withUnit = true) }
    val delay = pricing.recurringDelay?.let { formatPeriod(it) }
    val amount = formatPowerWattHr(pricing.recurringAmount, withUnit = true)
    // Drops a leading "1 " so that a single period reads without its count
    val frequency = formatPeriod(pricing.recurringFrequency).replace("^1\\s".toRegex(), "")

    // If only one of initialAmount or recurringDelay is set, that value is not shown at all,
    // because the else branch uses only the recurring amount and frequency.
    val pricingText = if (initial != null && delay != null) {
        val firstPart = formattedStringResource(
            R.string.subscription_delay_price,
            initial,
            delay,
        )
        // firstPart is passed in as a format argument, so secondPart contains it word for word and
        // the later highlight can find it.
        val secondPart = formattedStringResource(
            R.string.subscription_period_price,
            firstPart,
            amount,
            frequency
        )
        // Highlights every occurrence of the first part and of the amount
        secondPart.applyStyleToMatches(listOf(firstPart, amount), blue500Span) +
            " ${formattedStringResource(R.string.without_engagement)}".toAnnotatedText()

    } else {
        "$amount / $frequency ".applyStyleToMatch(
            s = amount,
            style = blue500Span,
        ) + stringResource(R.string.without_engagement).toAnnotatedText()
    }

    // fillMaxWidth lets textAlign act across the full width. The base colour is shade300, which
    // differs from the shade500 used in the highlighted spans.
    Text(
        text = pricingText,
        modifier = modifier.fillMaxWidth(),
        textAlign = textAlign,
        style = TextStyle(
            fontSize = TextSizes.small,
            fontWeight = FontWeight.Normal,
            fontFamily = Typography.fontFamily,
        ).copy(color = appColors.blue.shade300),
    )
}
