/*
 * Renders the pending state of a subscription as composables emitted in call order into the
 * caller's layout. The order is a neutral status chip with a clock icon, an info line, the offer's
 * payment row, then the actions wired to the listener. Nothing here holds state, and each value is
 * rebuilt on every recomposition from string and drawable resources.
 */
package app.subscription.offer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.drawing.TextStyles
import app.offer.OfferModel
import app.planner.StatusIcon
import app.planner.StatusIconText
import app.subscription.network.SubscriptionListener
import app.ui.components.SecondaryActionButton
import app.ui.components3.NeutralChipViewModel
import app.ui.subscription2.OfferPaymentRow
import app.ui.subscription2.SubscriptionActions
import com.norvirio.android.R

@Composable
fun PendingStatus(
    listener: SubscriptionListener,
    offer: OfferModel
) {
    val statusText = TextStyles.toAnnotatedText(stringResource(R.string.status_pending))
    // The tint is passed as the PendingStatusColor composable lambda, not as an already resolved
    // color.
    val startImage = ComposeImageResourceColored(
        drawable = R.drawable.design_ic_clock,
        tint = PendingStatusColor
    )
    val chipViewModel = NeutralChipViewModel(
        startIcon = startImage,
        text = statusText
    )
    SecondaryActionButton(
        viewModel = chipViewModel
    )
    StatusIconText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        text = TextStyles.toAnnotatedText(stringResource(R.string.subscription_pending_helper)),
        icon = StatusIcon.InfoCircle
    )
    OfferPaymentRow(offer)
    SubscriptionActions(listener)
}
