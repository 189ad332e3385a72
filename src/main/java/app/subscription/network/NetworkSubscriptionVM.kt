/*
 * Backs a screen for one subscription offer. It derives, from the session user, the subscription
 * matching this offer and whether the auto-renew switch shows. It also keeps posting, loading and
 * dialog flags. subscribe() posts a new subscription, merges it into the session user and
 * publishes its payment token in paymentJwt. cancelSubscription() deletes and then reloads the
 * matching subscription and passes it to SubscriptionUpdater. Both first read the user id and
 * version tag from UserSession and quietly return when either is missing.
 * SubscriptionSelectionHandler writes the selection fields.
 */
package app.subscription.network

import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.drawing.mapState
import app.header3.PopUpState
import app.model.AuthenticatedUserModel
import app.model.CurrentPassModel
import app.offer.OfferModel
import app.session.UserSession
import app.remote.CollectionService as NetworkRepository
import app.repository.OfferDetails as OfferRepository
import app.remote.ArchiveService as SubscriptionRepository
import app.subscriptions.ArchiveEntry as ArchiveDetails
import app.subscriptions.ArchiveEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.result.ApiResult
import java.util.Locale

class NetworkSubscriptionVM(
    private val offer: OfferModel,
    private val offerRepository: OfferRepository,
    private val repository: NetworkRepository,
    private val subscriptionRepository: SubscriptionRepository
) : DialogComposeView(), NetworkSubscriptionScreenState,
    DialogState {

    private var isRefreshing:Boolean = false


    override val offerModelState = MutableStateFlow(offer)
    private val userLazy: StateFlow<AuthenticatedUserModel?> = UserSession.userLazy
    /**
     * Holds null when there is no session user or none of its subscriptions has an offerId equal
     * to this offer's id. Otherwise it holds the first match.
     */
    override val subscriptionState:StateFlow<ArchiveDetails?> = userLazy.mapState(coroutineScope) { it?.subscriptions?.subscriptions?.find {
        it.offerId == offer.id
    } }

    /**
     * Shows the switch only when the user's pass is a CurrentPassModel, and hides it when there is
     * no user.
     */
    override val isSwitchVisible:StateFlow<Boolean> = userLazy.mapState(coroutineScope) {
        it?.pass is CurrentPassModel
    }

    /**
     * Starts shown and cannot be dismissed by the user.
     */
    override val snackbarState: PopUpState = PopUpState(
        visible = true,
        dismissable = false
    )
    override val popupState = PopUpState()

    val offerModel: OfferModel get() = offerModelState.value
    /** The cancel or order popup, which back closes first. */
    val bottomSheet get() = popupState
    val autoRenewState = MutableStateFlow(true)
    /** The first payment's page token of the subscription just made; null until one is made. */
    val paymentJwt = MutableStateFlow<String?>(null)

    /**
     * Builds the payment page address from the token, the access token and the device's current
     * language code.
     */
    fun getPaymentUrl(jwt: String, accessToken: String) =
        "https://pay.service.example/subscription?jwt=$jwt&access_token=$accessToken&lang=${Locale.getDefault().language}"

    /** Subscribes the user to the offer; the new subscription joins the session user and its payment opens. */
    fun subscribe() {
        val userId = UserSession.getUserId() ?: return
        val token = UserSession.versionTag ?: return
        coroutineScope.launch {
            // Marks posting before the request, so the screen can show progress until a result
            // clears it.
            postSubscriptionCoroutine(this@NetworkSubscriptionVM)
            when (val result = subscriptionRepository.updateArchive(userId, offer.offerDetailModel.pricing.id, token)) {
                is ApiResult.Success -> {
                    UserSession.userLazy.value?.let { user ->
                        val list = user.subscriptions.subscriptions.filter { it.id != result.value.id } + result.value
                        UserSession.userLazy.value = user.copy(subscriptions = user.subscriptions.copy(subscriptions = list))
                    }
                    postingState.value = false
                    // Set last, after the session and posting flag are updated, so observers of
                    // the token see the merged user.
                    paymentJwt.value = result.value.paymentHash
                }
                is ApiResult.Failure -> postSubscriptionErrorCoroutine(this@NetworkSubscriptionVM)
            }
        }
    }

    /** Cancels the shown subscription, then reloads it; the screen hears of the outcome. */
    fun cancelSubscription() {
        val subscription = subscriptionState.value ?: return
        val userId = UserSession.getUserId() ?: return
        val token = UserSession.versionTag ?: return
        // The blocking dialog stays up for both calls and is cleared before branching, whatever
        // the result.
        isDialogShown.value = true
        coroutineScope.launch {
            val result = runCatching {
                // The calls run in sequence. The reload's result alone picks the branch, and an
                // exception from either call becomes a Failure.
                subscriptionRepository.deleteArchive(userId, subscription.id, token)
                subscriptionRepository.getArchive(userId, subscription.id, token)
            }.getOrElse { ApiResult.Failure(it) }
            isDialogShown.value = false
            when (result) {
                is ApiResult.Success -> {
                    popupState.hide()
                    SubscriptionUpdater(result.value)
                }
                is ApiResult.Failure -> ErrorReporter(result.error)
            }
        }
    }

    /**
     * A single flow shared by every reader; it starts as true.
     */
    override val visibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val selectedSubscriptionState: MutableStateFlow<String?> = MutableStateFlow(null)
    override val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val postingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isDialogShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Computed once from the session snapshot at construction. Later session changes do not update
     * it; only SubscriptionSelectionHandler rewrites it.
     */
    var selectedSubscriptionId: Long? = UserSession.userLazy.value?.subscriptions?.subscriptions?.find { it.offerId == offer.id }?.id
    val selectedSubscription = MutableStateFlow<ArchiveEntry?>(null)

    override val isAnimationEnabled: Boolean
        get() = false

    /**
     * Clears any dialog flag left set when the view becomes ready.
     */
    override fun onViewReady() {
        isDialogShown.value = false
        return
    }

}
