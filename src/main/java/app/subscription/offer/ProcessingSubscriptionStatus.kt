/*
 * Renders the processing state of a subscription, emitting composables in call order into the
 * caller's layout. The order is a neutral chip with a clock icon, a helper info line, the offer's
 * payment row, then the actions bound to the listener. No state is kept, so every recomposition
 * rebuilds the texts and the icon from resources.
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
fun ProcessingStatus(
    listener: SubscriptionListener,
    offer: OfferModel
) {
    val statusText = TextStyles.toAnnotatedText(stringResource(R.string.status_processing))
    // The tint is the ProcessingStatusColor composable lambda, handed over unevaluated rather than
    // as a fixed color.
    val startImage = ComposeImageResourceColored(
        drawable = R.drawable.design_ic_clock,
        tint = ProcessingStatusColor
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
        text = TextStyles.toAnnotatedText(stringResource(R.string.subscription_process_helper)),
        icon = StatusIcon.InfoCircle
    )
    OfferPaymentRow(offer)
    SubscriptionActions(listener)
}
