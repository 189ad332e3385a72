package app.subscription.network

import app.ui.SimpleStatusMessage
import app.ui.state.NetworkViewState
import com.lorravo.feature.subscriptions.networks.activity.NetworkOfferActivity
import app.util.helpers.postTypedEvent

/**
 * Resets the offer screen by posting a state with a null offer, whatever the error was.
 */
object OfferErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        SimpleStatusMessage()
        postTypedEvent(NetworkOfferActivity::class, NetworkViewState(null))
    }
}
