/*
 * Loads one offer by code and reports the outcome to NetworkOfferActivity through posted events.
 * state starts as nothing and switches to loading when the request begins.
 */
package app.subscription.network

import app.dialogs.DialogComposeView
import app.ui.ComposeStatusViewNothing
import app.repository.OfferDetails
import app.result.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Suppress("Unused")
class NetworkOfferState(val offerCode: String, val offerDetails: OfferDetails): DialogComposeView() {
    val state = MutableStateFlow<Any>(ComposeStatusViewNothing)

    /** Loads the offer, then hands it (or null on failure) to the offer screen, which moves on. */
    fun getOfferAndRedirectToWaitingList() {
        coroutineScope.launch {
            getOfferCoroutine(this@NetworkOfferState)
            // An exception from getOffer is turned into a Failure, so exactly one of the two
            // handlers runs, even when the call throws.
            when (val result = runCatching { offerDetails.getOffer(offerCode) }.getOrElse { ApiResult.Failure(it) }) {
                is ApiResult.Success -> OpenOfferLambda(result.value)
                is ApiResult.Failure -> OfferErrorHandler(result.error)
            }
        }
    }
}
