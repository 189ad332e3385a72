/*
 * Reports any throwable by posting a ConnectorViewState carrying CancellationFailure to
 * NetworkSubscriptionActivity.
 */
package app.subscription.network

import state.CancellationState
import app.ui.state.ConnectorViewState
import app.util.helpers.postTypedEvent
import com.lorravo.feature.subscriptions.networks.activity.NetworkSubscriptionActivity

object ErrorReporter : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        postTypedEvent(NetworkSubscriptionActivity::class, ConnectorViewState(CancellationState.CancellationFailure))
    }
}
