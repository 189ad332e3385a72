/*
 * Contract for a subscription screen's state: read-only flows for switch visibility, loading and
 * the matched subscription. Mutable flows for the dialog flag, offer and posting flag. Popup
 * states for a snackbar and a confirmation.
 */
package app.subscription.network

import app.header3.PopUpState
import app.subscriptions.ArchiveEntry as ArchiveDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.offer.OfferModel

interface NetworkSubscriptionScreenState {
    val isSwitchVisible:StateFlow<Boolean>
    val isDialogShown: MutableStateFlow<Boolean>
    val loadingState: StateFlow<Boolean>
    val offerModelState: MutableStateFlow<OfferModel>
    val subscriptionState: StateFlow<ArchiveDetails?>
    val postingState: MutableStateFlow<Boolean>
    val snackbarState: PopUpState
    /** The cancel or order confirmation over the screen. */
    val popupState: PopUpState
}
