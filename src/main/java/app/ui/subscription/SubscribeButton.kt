/*
 * Draws a small subscribe button with 8 dp start padding for an optional network offer. The button
 * is labeled from a string resource. On click it posts one of two prefixed events. With no
 * network, it sends the generic event with the user's premium flag. Otherwise it sends the network
 * event with the offer.
 */
package app.ui.subscription

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feedback.card.SubtitleLabel
import app.models.DetailsState
import app.models.FlagState
import app.offer.OfferModel
import app.session.UserSession
import app.ui.components3.ButtonState
import app.util.helpers.postPrefixedEvent
import com.norvirio.android.R

public class SubscribeButton {
    private final val network: OfferModel?
    @Composable
    public operator fun invoke() {
        // Read from the session user during composition and false if the user or subscriptions are
        // missing. The click lambda captures this value, so a click sends the value from the last
        // composition.
        val hasPlusSubscription: Boolean =
            UserSession.getUser()?.subscriptions?.hasPremiumSubscription ?: false
        val findDescription: String? = findDescription(UserSession.getUser(), network?.id)
        SubtitleLabel(
            modifier = Modifier.padding(start = 8.dp),
            viewModel = ButtonState(text = stringResource(R.string.generic_subscribe), size = ButtonState.Size.Small),
            onClick = {
                // Without a network the generic subscription is offered.
                if (network == null) {
                    postPrefixedEvent("ChargemapSubscribeEvent", FlagState(hasPlusSubscription))
                } else {
                    postPrefixedEvent("NetworkSubscribeEvent", DetailsState(network))
                }
            }
        )
    }

    public constructor(network: OfferModel?) {
        this.network = network
    }
}
