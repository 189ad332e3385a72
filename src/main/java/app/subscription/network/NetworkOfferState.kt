package app.subscription.network

import app.dialogs.DialogComposeView
import app.ui.ComposeStatusViewNothing
import app.repository.OfferDetails
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("Unused")
class NetworkOfferState(val offerCode: String, val offerDetails: OfferDetails): DialogComposeView() {
    /**
     * Starts at the "nothing" status until an offer load sets it to loading.
     */
    val state = MutableStateFlow<Any>(ComposeStatusViewNothing)
}
