/*
 * Shows a small price-label button labelled with the see-rates string. A click is forwarded to the
 * given listener's onSeePricesClick.
 */
package app.ui.subscription2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.subscription.network.SubscriptionListener
import app.ui.components3.ButtonState
import app.ui.components3.ButtonState.Size as ButtonSize
import app.feedback.card.PriceLabel
import com.norvirio.android.R

@Composable
fun SeePricesButton(listener: SubscriptionListener) {
    // The bound method reference calls onSeePricesClick on this listener instance.
    PriceLabel(
        viewModel = ButtonState(
            text = stringResource(R.string.pool_rates_see),
            size = ButtonSize.Small,
        ),
        onClick = listener::onSeePricesClick,
    )
}
