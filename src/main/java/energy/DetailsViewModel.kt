/*
 * Backs a pool details screen and its feedback list. loadDetails streams details from
 * detailsRepository into poolDetailsState and loadingState, and on success asks poolStore for
 * feedbacks and publishes a PoolDraft. The filter counts and picture model derive from
 * poolDetailsState, while pin status and the two icon buttons derive from that draft through
 * PinnedPools. updateDiscountMessage fills messageState from a pool's promotion, its charging
 * flags and a network warning collected in priceJob, with later writes replacing earlier ones.
 * Each new details load or warning collection first cancels the previous job, so only one of each
 * runs at a time.
 */
package energy

import androidx.compose.runtime.Composable
import app.analytics.events.ReferrerType as AnalyticsSource
import app.analytics.events.LoadSource
import app.community.CommunityBaseModel
import app.community.CommunityCommentModel
import app.community.CommunityModel
import app.compose.image.ComposeImageResourceColored
import app.core2.ResourceAccess
import app.dialogs.DialogComposeView
import app.drawing.flatMapState
import app.drawing.logThrowable
import app.drawing.mapState
import app.feedback.FeedbackFilterButtonsModel
import app.feedback.FeedbackScreenModel
import app.messages.CommentEvent
import app.messages.FeedbackEvent
import app.messages.RequestFailureEvent
import app.model.Chapter
import app.model.PoolDetailsModel
import app.pool.PoolDraft
import app.pool2.PoolDetailsLoader
import app.pool2.SendVelnoVoUC
import app.garrotia.ToggleGarroTiaRepository
import app.model2.PinStatus
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.ui.SimpleStatusMessage
import app.ui.components3.ServiceMessageModel
import app.ui.ComposeStatusViewNothing as StatusViewNothing
import app.ui.components3.BorderColorProvider
import app.ui.components3.IconButtonViewModel
import app.ui.components3.InfoServiceMessageViewModel
import app.ui.components3.NegativeServiceMessageViewModel
import app.ui.components3.PositiveServiceMessageViewModel
import app.usecases.GetWarningMessageFlatMapLatest
import app.usecases.KeyCodeDecoder
import app.usecases.RouteRatingApiSettings
import app.session.PinnedPools
import app.session.UserSession
import app.session.RemoteConfig
import feedbacks.FeedbacksDataViewModel
import app.util.helpers.postPrefixedEvent
import app.dates.formatDate
import com.norvirio.android.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import time.DateTime
import errors.mapError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.compose.image.UrlIllustration as PictureModel
import text.StatusCodes
import androidx.compose.ui.text.AnnotatedString as StyledText
import feedback2.FeedbackViewModel.FeedbackTexts

class DetailsViewModel(
    val detailsRepository: PoolDetailsLoader,
    val sessionState: SendVelnoVoUC,
    val poolStore: FeedbacksDataViewModel,
    val chargingRepository: RouteRatingApiSettings,
    val poolApi: ToggleGarroTiaRepository
) : DialogComposeView(), FeedbackScreenModel {

    /**
     * Pairs the key built from id and slug with the job collecting the current details load; null
     * when no load is running, cleared by cancelLoading and by the flow's completion.
     */
    var activeLoad: Pair<String, Job?>? = null
    /**
     * Collection of the network warning started by updateDiscountMessage; cancelled before each
     * new one so a warning for an earlier pool can't land in messageState.
     */
    var priceJob: Job? = null

    val commentsExpanded = MutableStateFlow(0)
    val poolDetailsState = MutableStateFlow<PoolDetailsModel?>(null)
    val loadingState = MutableStateFlow<ListEntry>(StatusViewNothing)
    /**
     * Picture model built from the details' icon URL; null until details arrive or when they carry
     * no icon.
     */
    val pinButtonState = poolDetailsState.mapState(scope()) { details ->
        val pictureUrl = details?.iconUrl
        if (pictureUrl != null) PictureModel(pictureUrl, null) else null
    }
    val photosState = poolStore.canLoadMore
    val contributionsState = poolStore.isLoading
    val feedbacksState = poolStore.feedbacks
    val secondaryFeedbacksState = poolStore.secondaryFeedbacks
    val emptyState = poolStore.isEmpty
    val refreshingState = poolStore.isRefreshing
    val observedLoadingState = MutableStateFlow<Boolean?>(null)
    /**
     * Each count falls back to 0 when details or their counts are missing, so the filter buttons
     * show zeros before a load finishes.
     */
    val filterButtonsState = poolDetailsState.mapState(scope()) { details ->
        FeedbackFilterButtonsModel(
            details?.feedbackCounts?.checkinCount ?: 0,
            details?.feedbackCounts?.reportCount ?: 0,
            details?.feedbackCounts?.commentCount ?: 0
        )
    }
    val selectedItemState = poolStore.selectedItem
    val savedPinState = MutableStateFlow<PoolDraft?>(null)
    val ownerState: StateFlow<PoolDraft?> get() = savedPinState
    /**
     * Follows the pin status of the draft's pool; with no draft or no pool id it stays on a
     * constant LOADING flow, and flatMapState switches to the new pool's status flow whenever the
     * draft changes.
     */
    val pinStatusState = savedPinState.flatMapState(scope()) { draft ->
        val poolId = draft?.poolId
        if (poolId != null) PinnedPools.statusOf(poolId) else MutableStateFlow(PinStatus.LOADING)
    }
    /**
     * Always two buttons, GPS then pin. Example: Pinned gives the filled pin icon, NotPinned the
     * outlined one, and LOADING an empty icon with the pin button's first argument true, which
     * holds only in that state.
     */
    val pinButtonsModel: StateFlow<List<IconButtonViewModel>> = pinStatusState.mapState(scope()) { status ->
        val pinIcon = when (status) {
            PinStatus.ON, PinStatus.Pinned -> ComposeImageResourceColored(R.drawable.design_ic_pin) { EnergySubtitleProvider() }
            PinStatus.OFF, PinStatus.Unpinned, PinStatus.NotPinned, PinStatus.PreOwned -> ComposeImageResourceColored(R.drawable.design_ic_pin_out) { EnergyValueProvider() }
            PinStatus.LOADING -> ComposeImageResourceColored(R.drawable.design_ic_empty) { EnergyIconProvider() }
        }
        listOf(
            IconButtonViewModel(
                false,
                ComposeImageResourceColored(R.drawable.design_ic_car_out) { EnergyTitleProvider() },
                { BorderColorProvider() },
                EnergySelectionEffect(this),
                "gpsButton"
            ),
            IconButtonViewModel(
                status === PinStatus.LOADING,
                pinIcon,
                { EnergyColorProvider(status) },
                EnergyUpdateEffect(this),
                "pinButton"
            )
        )
    }

    val messageState = MutableStateFlow<ServiceMessageModel?>(null)
    val discountState = MutableStateFlow<Long?>(null)
    /**
     * Remote config flag, read synchronously by updateDiscountMessage when deciding on the
     * charging message.
     */
    val chargingFeature = RemoteConfig.configLazy.mapState(scope()) { it.isTeslaLinkingEnabled }

    fun updateDiscountMessage(pool: Chapter) {
        val promo = pool.promotion
        // With a promotion, its percentage and end date (formatted in the device time zone) go
        // into the text; the signed-in string receives the percentage twice.
        if (promo != null) {
            val percentage = promo.percentage.toString()
            val end = formatDate(DateTime(promo.endDate), java.util.TimeZone.getDefault())

            val userSession = UserSession.getUser()
            val message = if (userSession == null) {
                ResourceAccess.ResourceHelpers.getFormattedString(
                    this,
                    R.string.discount_message_service_without_account,
                    percentage,
                    end
                )
            } else {
                ResourceAccess.ResourceHelpers.getFormattedString(
                    this,
                    R.string.discount_message_service_with_account,
                    percentage,
                    end,
                    percentage
                )
            }

            val currentUser = UserSession.getUser()
            // Signed out gives an info message that posts a false-flag event and uses the
            // light-blue tint; signed in gives a positive message that posts a true-flag event in
            // green.
            val serviceMessage = if (currentUser == null) {
                val img = ComposeImageResourceColored(R.drawable.design_ic_gift_out, TypographyProvider)
                InfoServiceMessageViewModel(message, ConfirmEventSender(message), true, img)
            } else {
                val img_1 = ComposeImageResourceColored(R.drawable.design_ic_gift_out, ShapeProvider)
                PositiveServiceMessageViewModel(message, DismissEventSender(message), img_1)
            }

            messageState.value = serviceMessage
        }

        // Runs after the promotion block, so for a pass-compatible pool on the Tesla network with
        // the remote flag on, this info message replaces any promotion message.
        if (pool.isPassCompatible && pool.isTeslaNetwork) {
            if (chargingFeature.value) {
                val discountValue = InfoServiceMessageViewModel(
                    StatusCodes.getString(ctx, R.string.pool_charge_with_cmp),
                    EmptyEventSender,
                    false,
                    null
                )

                messageState.value = discountValue
            }
        }

        val networkId = pool.networkId
        if (networkId != null) {
            val networkIdLong = networkId.toLong()

            val warningFlow = GetWarningMessageFlatMapLatest(chargingRepository, networkIdLong)
            val sharedFlow = chargingRepository.settings.observe()

            // Switches to the warning message of the network whenever the source emits
            val mergedFlow = sharedFlow.transformLatest(warningFlow)
            // Lookup errors are dropped, leaving messageState as it is; MessageUpdater writes only
            // a successful response that has content, and that write can arrive later and replace
            // either message set above.
            val handlerInClosure = IgnoreErrorHandler
            priceJob?.cancel()
            priceJob = KeyCodeDecoder.launchCollect(mergedFlow, scope(), handlerInClosure, MessageUpdater(this))
        }

        // Set on every call, to null when the pool has no network.
        discountState.value = pool.networkId
    }

    fun loadDetails(id: Long?, slug: String?, source: LoadSource?) {
        // Cancelling first keeps an earlier, slower load from overwriting the state of this one.
        cancelLoading()

        // Example: id 12 and slug "abc" give "12abc"; a null part is written as "null".
        val key = "" + id + slug

        val pf = detailsRepository.loadPoolDetails(id, slug, source)
            .onStart {
                feedbacksState.value = emptyList()
                secondaryFeedbacksState.value = emptyList()
                loadingState.value = ComposeStatusViewLoading
            }
            .onCompletion { activeLoad = null }

        // Failures go to displayErrorMessage with the original source, id and slug, which the
        // retry action reuses.
        val handler: (Throwable) -> Unit = { throwable -> displayErrorMessage(source, id, slug, this, throwable) }
        val jobPair = Pair(key, KeyCodeDecoder.launchCollect(pf, scope(), handler, { item -> val pool = item.details
            loadingState.value = ComposeStatusSuccess
            poolDetailsState.value = pool

            // Feedbacks are requested only once details arrive, because the pool id they need
            // comes from the details.
            val currentFeedback = poolDetailsState.value
            if (currentFeedback != null) {
                poolStore.loadFeedbacks(currentFeedback.id, null, false)
            }

            // Publishing the draft drives pinStatusState and, through it, the pin button.
            val draft = PoolDraft(pool.name, pool.id, pool.slug, pool.location)
            savedPinState.value = draft

            val warningMessage = pool.warningMessage
            // A warning carried by the details becomes a negative message, replacing whatever
            // messageState held.
            if (warningMessage != null) {
                messageState.value = NegativeServiceMessageViewModel(
                    warningMessage,
                    PoolEventSender(warningMessage)
                )
            }
        }))

        activeLoad = jobPair
    }

    /**
     * Does nothing when no load is active; otherwise cancels its job, if one exists, and clears
     * activeLoad.
     */
    fun cancelLoading() {
        val load = activeLoad
        if (load != null) {
            load.second?.cancel()
            activeLoad = null
        }
    }

    fun togglePin(id: Long, slug: String) {
        val source = AnalyticsSource.Pool_Details

        // Emissions are ignored and errors are caught, so the flow runs only for its side effects
        // and a failure stops there without reaching the scope.
        val flow = poolApi.createPinFlow(id, source, slug)
            .onEach { }
            .catch { }

        flow.launchIn(scope())
    }

    /**
     * The FeedbackScreenModel members below expose poolStore flows and this model's own state; for
     * example chargingPools is poolStore.canLoadMore and reviews is poolStore.isLoading.
     */
    override val chargingPools
        get() = photosState

    override val reportDraft: Chapter?
        get() = poolDetailsState.value

    override val reviews
        get() = contributionsState

    override val recommended
        get() = observedLoadingState

    override val olderComments
        get() = secondaryFeedbacksState

    override val newestComments
        get() = feedbacksState

    override val filterSelection
        get() = selectedItemState

    override val buttonsModel: StateFlow<FeedbackFilterButtonsModel>
        get() = filterButtonsState

    /**
     * Loading is reported from poolStore's refreshing flow, and emptiness from its empty flow.
     */
    override fun observeLoading(): StateFlow<Boolean?> = refreshingState

    override fun isEmpty(): StateFlow<Boolean?> = emptyState

    /**
     * Comment edits and rating selections leave this model only as prefixed events.
     */
    override fun onCommentChanged(comment: String) {
        postPrefixedEvent("OnCommentEvent", CommentEvent(comment))
    }

    @Composable
    override fun getCommentPrompt(isOwner: Boolean, feedback: CommunityCommentModel): String {
        // The prompt, label and detail texts are all built by FeedbackTexts from the owner flag
        // and the feedback.
        return FeedbackTexts.buildCommentPrompt(isOwner, feedback)
    }

    override fun onFeedbackSelected(feedback: CommunityModel) {
        postPrefixedEvent("OnRatingEvent", FeedbackEvent(feedback))
    }

    @Composable
    override fun getRatingLabel(isOwner: Boolean, feedback: CommunityModel): String {
        return FeedbackTexts.buildRatingLabel(isOwner, feedback)
    }

    @Composable
    override fun getFeedbackDetails(feedback: CommunityBaseModel): List<StyledText> {
        return FeedbackTexts.buildDetailTags(feedback)
    }

    companion object {
        private fun displayErrorMessage(
            source: LoadSource?,
            id: Long?,
            slug: String?,
            viewModel: DetailsViewModel,
            throwable: Throwable
        ) {
            // Only loads from the map report failure with this event; retries pass a null source,
            // so a failing retry shows the error again without posting it.
            if (source == LoadSource.Map) {
                val event = RequestFailureEvent(slug, id, throwable)
                postPrefixedEvent("LoadDetailsFailed", event)
            }

            throwable.logThrowable()

            // Replaces the loading status with an error row: mapped error text, alert icon, a
            // retry label, and a RetryAction that reloads the same id and slug.
            viewModel.loadingState.value = SimpleStatusMessage(
                mapError(throwable).toString(),
                null,
                ComposeImageResourceColored(R.drawable.ic_alert_box_thin, ColorTokenProvider),
                tag = StatusCodes.getString(viewModel.ctx, R.string.generic_actions_retry),
                onClick = RetryAction(viewModel, id, slug)
            )
        }
    }
}
