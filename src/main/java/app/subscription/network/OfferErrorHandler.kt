/*
 * Handles a failed offer load by posting a NetworkViewState with no offer to NetworkOfferActivity.
 * The throwable's contents are not read.
 */
package app.subscription.network

import app.compose.image.ComposeImageResourceColored
import app.ui.SimpleStatusMessage
import com.norvirio.android.R
import app.ui.state.NetworkViewState
import com.lorravo.feature.subscriptions.networks.activity.NetworkOfferActivity
import app.util.helpers.postTypedEvent

object OfferErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        SimpleStatusMessage(style = ComposeImageResourceColored(R.drawable.ic_alert_box_thin, null))
        postTypedEvent(NetworkOfferActivity::class, NetworkViewState(null))
    }
}
