/*
 * Fills the network subscription screen's body for two cases: an active subscription, and no
 * subscription yet. Both show the offer's payment row. The active case adds a check chip, the
 * expiry row built from UTC milliseconds and the listener's actions. The empty case lists the
 * offer's catchphrase and arguments above three buttons. The only state read is the screen's
 * posting state, which marks the subscribe button as busy. Neither function wraps its parts in a
 * container, so layout comes from the caller.
 */
package subscriptionstatus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.date.ExpiryDate
import app.drawing.TextStyles
import app.feedback.card.PrimaryButton
import app.feedback.card.ProductCard
import app.offer.OfferModel
import app.planner.StatusIcon
import app.planner.StatusIconText
import app.subscription.network.NetworkSubscriptionScreenState
import app.subscription.network.SubscriptionListener
import app.theme.lazyColorScheme
import app.ui.components.SecondaryActionButton
import app.ui.components3.ButtonState
import app.ui.components3.PositiveChipViewModel
import app.ui.rememberScope
import app.ui.subscription2.OfferPaymentRow
import app.ui.subscription2.SubscriptionActions
import app.ui.subscription2.SubscriptionStatusRow
import com.norvirio.android.R

/** An active subscription: its chip, end date, price and actions. */
@Composable
fun StatusEnabledContent(expiryDateUtcMillis: Double, listener: SubscriptionListener, offer: OfferModel) {
    // The enabled chip uses a check icon tinted with the scheme's main green, read when it is
    // drawn.
    SecondaryActionButton(
        viewModel = PositiveChipViewModel(
            startIcon = ComposeImageResourceColored(R.drawable.design_ic_check_circle) { lazyColorScheme.current.green.main },
            text = TextStyles.toAnnotatedText(stringResource(R.string.status_enabled)),
        )
    )
    SubscriptionStatusRow(ExpiryDate(expiryDateUtcMillis))
    OfferPaymentRow(offer)
    SubscriptionActions(listener)
}

/**
 * No subscription yet: the offer's pitch and price, the subscribe button (busy while posting), the
 * pass order and a retry of the payment.
 */
@Composable
fun NoSubscriptionContent(onOrderClick: () -> Unit, onRetryClick: () -> Unit, onSubscribeClick: () -> Unit, viewModel: NetworkSubscriptionScreenState, offer: OfferModel) {
    // Reads the posting state through rememberScope; its value sets the subscribe button's loading
    // flag below.
    val posting = rememberScope(viewModel.postingState)
    StatusIconText(text = TextStyles.toAnnotatedText(offer.offerDetailModel.catchphrase), icon = StatusIcon.InfoCircle)
    // One info-icon line per offer argument, in list order, padded at the end. An empty list
    // leaves only the catchphrase line.
    offer.offerDetailModel.arguments.forEach {
        StatusIconText(Modifier.fillMaxWidth().padding(end = 16.dp), TextStyles.toAnnotatedText(it), StatusIcon.InfoCircle)
    }
    OfferPaymentRow(offer)
    // Each of the three buttons only calls its callback. Only the subscribe button reflects the
    // posting state.
    ProductCard(Modifier.fillMaxWidth(), ButtonState(text = stringResource(R.string.generic_subscribe_now), isLoading = posting.value), onSubscribeClick)
    PrimaryButton(Modifier.fillMaxWidth(), ButtonState(text = stringResource(R.string.order_pass)), onOrderClick)
    PrimaryButton(Modifier.fillMaxWidth(), ButtonState(text = stringResource(R.string.generic_actions_retry)), onRetryClick)
}
