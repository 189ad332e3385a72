/*
 * Renders a subscription that is about to expire, emitting in call order: a warning chip with an
 * alert icon, a status row for the expiry date, the offer's payment row, the listener's actions, a
 * helper line naming the date, a subscribe-now product card and a closing helper line. One expiry
 * timestamp feeds both the status row and the dated helper text.
 */
package app.subscription.offer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.date.ExpiryDate
import app.drawing.TextStyles
import app.feedback.card.ProductCard
import app.format.formatInstant
import app.offer.OfferModel
import app.planner.StatusIcon
import app.planner.StatusIconText
import app.subscription.network.SubscriptionListener
import app.ui.components.SecondaryActionButton
import app.ui.components3.ButtonState
import app.ui.components3.WarningChipViewModel
import app.ui.subscription2.OfferPaymentRow
import app.ui.subscription2.SubscriptionActions
import app.ui.subscription2.SubscriptionStatusRow
import com.norvirio.android.R

@Composable
fun ToBeExpiredStatus(
    expiryDateUtcMillis: Double,
    listener: SubscriptionListener,
    offer: OfferModel
) {
    val statusText = TextStyles.toAnnotatedText(stringResource(R.string.status_to_be_expired))
    val startImage = ComposeImageResourceColored(
        drawable = R.drawable.design_ic_alert_circle,
        tint = ExpiredStatusColor
    )
    val chipViewModel = WarningChipViewModel(
        startIcon = startImage,
        text = statusText
    )
    SecondaryActionButton(
        viewModel = chipViewModel
    )
    // The same millisecond value is wrapped in ExpiryDate here and formatted by formatInstant
    // below, so both describe the same moment.
    SubscriptionStatusRow(ExpiryDate(expiryDateUtcMillis))
    OfferPaymentRow(offer)
    SubscriptionActions(listener)
    // The output of formatInstant fills the placeholder of the helper string through the format
    // arguments of stringResource.
    StatusIconText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        text = TextStyles.toAnnotatedText(
            stringResource(
                R.string.subscription_to_be_expired_helper,
                formatInstant(expiryDateUtcMillis)
            )
        ),
        icon = StatusIcon.InfoCircle
    )
    // ButtonState carries only the localized subscribe-now label, which ProductCard shows across
    // the full width.
    val chipViewModel1 = ButtonState(
        text = stringResource(R.string.generic_subscribe_now)
    )
    ProductCard(
        modifier = Modifier.fillMaxWidth(),
        viewModel = chipViewModel1,
        onClick = NoOpAction
    )
    StatusIconText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        text = TextStyles.toAnnotatedText(stringResource(R.string.no_new_subscription_to_be_expired_helper)),
        icon = StatusIcon.InfoCircle
    )
}
