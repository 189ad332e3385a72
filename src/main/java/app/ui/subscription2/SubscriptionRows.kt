package app.ui.subscription2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.date.ExpiryDate
import app.format.formatInstant
import app.offer.OfferModel
import app.subscription.network.SubscriptionListener
import com.norvirio.android.R

/** The offer's price line. */
@Composable
fun OfferPaymentRow(offer: OfferModel) = PricingText(pricing = offer.offerDetailModel.pricing)

/** The actions under a subscription's status: its prices. */
@Composable
fun SubscriptionActions(listener: SubscriptionListener) = SeePricesButton(listener)

/** The date until which the subscription runs. */
@Composable
fun SubscriptionStatusRow(expiryDate: ExpiryDate) =
    Text(stringResource(R.string.subscription_valid_until, formatInstant(expiryDate.utcMillis)), Modifier.fillMaxWidth())
