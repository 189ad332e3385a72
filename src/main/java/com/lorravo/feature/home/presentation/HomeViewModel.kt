/*
 * Backs the home screen by exposing the tab list, the selected pool panel and a loading flag, and
 * by showing the payment-issue and newsletter dialogs. The tab list and the panel are StateFlows
 * combined in coroutineScope from the user session, the bottom sheet view model and the details
 * view model. HomeShortcutsBuilder and MarkerBuilder are the transforms, and both read back into
 * this class. The selected chapter comes from SheetStateSelector and goes through FindMatchingItem
 * to find its live charge, and both feed the panel. onViewReady starts the promotions collection,
 * which sets shared form state and marks the sheet view model loaded.
 */
package com.lorravo.feature.home.presentation

import app.dialogs2.InfoRoute
import app.dialogs.DialogComposeView
import app.cache.FilterStateStore
import app.cache.MapStateStore
import telrefen.LiveChargesUC
import app.charging.model.TelreFenModel
import app.format.currentInstant
import com.norvirio.android.R
import kotlinx.coroutines.flow.transformLatest
import appstate.DidomiProvider
import app.dialog2.ButtonsAlignment
import app.dialog2.DialogStates
import app.core.AppState
import energy.DetailsViewModel
import navigation.Navigation
import home.dialogs.AdsModule
import home.dialogs.HomeDialogListener
import home.dialogs.NewsletterComposable
import home.dialogs.NewsletterDialogHandler
import app.usecases.collectIn
import kotlinx.coroutines.flow.map
import filter.PromotionThreshold
import app.drawing.combineFiveStateFlows
import app.drawing.combineThreeStateFlows
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.drawing.toStateFlow
import app.compose.image.ComposeImageResourceColored
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.model.AuthenticatedUserModel
import app.model.Chapter
import app.model.PoolDetailsModel
import network.promotions2.NetworkPromotionsFlatMapper as NewsletterFlowBlock
import network.promotions2.NetworkPromotionsResponse2
import network.promotions2.PromotionsDependencies as NewsletterRepository
import network.promotions2.PromotionsErrorHandler as NewsletterTransform
import pool.details.PoolDetailsUIViewModel
import prompt.NewsletterRoute
import network.promotions.LessThanFivePercentNetworkPromotionModel as LessThanFivePercentModel
import network.promotions.MoreThanOrEqualToFifteenPercentModel
import network.promotions.MoreThanOrEqualToFivePercentNetworkPromotionModel as MoreThanOrEqualToFivePercentModel
import network.promotions.MoreThanOrEqualToTenPercentModel
import network.promotions.MoreThanOrEqualToTwentyPercentModel
import app.session.UserSession
import app.storage.CachedStorage
import app.support.data.SupportFormState
import kotlinx.coroutines.flow.catch
import time.Duration
import analytics.PermissionEvent as TrackingEvent
import app.ui.SheetValue
import app.pool2.FlowTransformUseCase

class HomeViewModel(
    private val homeVM: BottomSheetViewModel,
    val detailsVM: DetailsViewModel,
    private val userPreferencesSource: FilterStateStore,
    override val preferences: MapStateStore,
    override val tracker: CachedStorage,
    val settingsRepository: LiveChargesUC,
    private val newsletterRepository: NewsletterRepository,
    transformUseCase: FlowTransformUseCase,
) : DialogComposeView(), HomeStateSource, AdsModule {

    /**
     * Decides which chapter the details panel shows: nothing while the sheet is hidden, otherwise
     * the loaded pool details when present, falling back to the selected chapter. For example, a
     * sheet that is not hidden, with null details and a chapter set, gives the chapter.
     */
    object SheetStateSelector: Function3<Chapter?, PoolDetailsModel?, SheetValue, Chapter?> {
        override fun invoke(p1: Chapter?, p2: PoolDetailsModel?, sheet: SheetValue): Chapter? {
            return when {
                sheet == SheetValue.Hidden -> null
                p2 != null -> p2
                else -> p1
            }
        }
    }
    /**
     * Maps the session user to whether one is present, and backs isLoading below.
     */
    object IsStatePresent: Function1<AuthenticatedUserModel?, Boolean> {
        override fun invoke(p1: AuthenticatedUserModel?): Boolean {
            return p1 != null
        }
    }
    /**
     * Discards any error reported by the promotions collection in onViewReady.
     */
    private object IgnoreError: Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {}
    }

    /**
     * Being lazy, the combination is built on its first read rather than at this point of
     * construction, where refreshFlag, declared below, is not yet assigned. After that it reruns
     * HomeShortcutsBuilder whenever the user, the filter items or the status flag changes.
     */
    override val items: StateFlow<List<HomeScreenState>> by lazy {
        combineThreeStateFlows(
            scope = coroutineScope,
            first = UserSession.userLazy,
            second = userPreferencesSource.getItemsFlow(),
            third = refreshFlag,
            transform = HomeShortcutsBuilder(this),
        )
    }
    /**
     * Status flow from the map state store. It is the boolean flag that HomeShortcutsBuilder turns
     * into the red dot on the pass tab.
     */
    private val refreshFlag = preferences.getStatusFlow()
    /**
     * Combines the selected chapter, the pool details and the sheet value through
     * SheetStateSelector. stopLive is handed to transformFlow as its hook, and the resulting state
     * starts as null.
     */
    private val selectedItemFlow: StateFlow<Chapter?> =
        transformUseCase
            .transformFlow(
                flow = combineThreeStateFlows(
                    coroutineScope,
                    homeVM.selectedChapter,
                    detailsVM.poolDetailsState,
                    homeVM.events,
                    SheetStateSelector,
                ),
                hook = ::stopLive,
            )
            .toStateFlow(coroutineScope, null)
    /**
     * Replaced by stopLive and onCleared, and each replacement first cancels the previous scope,
     * so only the latest one stays active.
     */
    private var liveScope: CoroutineScope? = null

    /**
     * Picks the first active remote charge whose pool id equals the chapter id. With a null
     * chapter the comparison is against null, so only a charge with no pool or no pool id can
     * match.
     */
    object FindMatchingItem: Function2<Chapter?, AuthenticatedUserModel?, TelreFenModel?> {
        override fun invoke(p1: Chapter?, p2: AuthenticatedUserModel?): TelreFenModel? {
            return p2?.activeRemoteCharges?.firstOrNull { it.pool?.id == p1?.id }
        }
    }
    private val selectedPassItemState: StateFlow<TelreFenModel?> = combineTwoStateFlows(
        scope = coroutineScope,
        first = selectedItemFlow,
        second = UserSession.userLazy,
        transform = FindMatchingItem,
    )
    /**
     * Lazy, so the five flows are combined on first read. MarkerBuilder turns them into the panel
     * model, which is null whenever the selected chapter is null.
     */
    private val markersState by lazy {
        combineFiveStateFlows(
            scope = coroutineScope,
            first = selectedItemFlow,
            second = detailsVM.loadingState,
            third = selectedPassItemState,
            fourth = detailsVM.messageState,
            fifth = detailsVM.commentsExpanded,
            transform = MarkerBuilder(this),
        )
    }

    override val locationState: StateFlow<PoolDetailsUIViewModel?>
        get() = markersState

    override val events: MutableStateFlow<SheetValue>
        get() = homeVM.events

    val sheet: BottomSheetViewModel
        get() = homeVM

    override val screenMode: StateFlow<HomeScreenState.HomeScreenMode>
        get() = homeVM.screenMode

    private val hasStateFlow: StateFlow<Boolean> = UserSession
        .userLazy
        .mapState(coroutineScope, IsStatePresent)
    private val sheetState = MutableStateFlow<SheetValue?>(null)
    private val dialogSheetState = MutableStateFlow<SheetValue?>(null)

    /**
     * Emits true whenever a user is in the session and false when it is null.
     */
    override val isLoading: StateFlow<Boolean>
        get() = hasStateFlow

    /**
     * Besides the base cleanup, cancels any live scope and asks the details view model to cancel
     * its loading.
     */
    override fun onCleared() {
        super.onCleared()
        liveScope?.cancel()
        liveScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        detailsVM.cancelLoading()
    }

    /**
     * Cancels the current live scope, if any, and returns a new one on the default dispatcher. Its
     * supervisor job keeps a failing child from cancelling its siblings.
     */
    private fun stopLive(): CoroutineScope {
        liveScope?.cancel()
        liveScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        return liveScope!!
    }
    override fun onViewReady() {
        // transformLatest cancels the work NewsletterFlowBlock started for an older settings value
        // as soon as a newer one arrives, so only the latest settings produce a response. Upstream
        // errors pass through NewsletterTransform before the cast to the response type.
        newsletterRepository.settings.observe().transformLatest<app.model.TokenModel, Any?>(
                NewsletterFlowBlock(newsletterRepository),
            ).catch(NewsletterTransform())
            .map { (it as NetworkPromotionsResponse2).content }
            .collectIn(
                scope = coroutineScope,
                onError = IgnoreError,
            ) {
                val promotions = listOf(
                    it.moreThanOrEqualToTwentyPercent,
                    it.moreThanOrEqualToFifteenPercent,
                    it.moreThanOrEqualToTenPercent,
                    it.moreThanOrEqualToFivePercent,
                    it.lessThanFivePercent,
                )
                // The placeholders receive the whole list in this order, nulls included, while
                // only the first non-null entry sets the threshold. For example, with twenty and
                // fifteen null and ten present, the threshold is Ten.
                SupportFormState.placeholders = promotions
                // Only the first available promotion, from highest to lowest, sets the threshold.
                for (promotion in promotions.filterNotNull()) {
                    val threshold: PromotionThreshold =
                        when (promotion) {
                            is MoreThanOrEqualToTwentyPercentModel -> PromotionThreshold.Twenty
                            is MoreThanOrEqualToFifteenPercentModel -> PromotionThreshold.Fifteen
                            is MoreThanOrEqualToTenPercentModel -> PromotionThreshold.Ten
                            is LessThanFivePercentModel -> PromotionThreshold.Any
                            is MoreThanOrEqualToFivePercentModel -> PromotionThreshold.Five
                        }

                    SupportFormState.fieldVisibility.update(threshold)
                    SupportFormState.fieldErrors.update(threshold)
                    break
                }
                // This is set after the loop, so loaded turns true even when every promotion is
                // null and no threshold changes.
                homeVM.loaded.value = true
            }
    }
    fun showPaymentIssueDialog(
        activity: HomeActivity,
        adItem: AdsModule.AdItem?,
        listener: HomeActivity.Listener,
        onConfirm: () -> Unit,
        actionWhenDone: () -> Unit,
    ) {
        // A null item skips the dialog and calls actionWhenDone at once. Otherwise actionWhenDone
        // is handed to the listener as onDismiss, so the caller continues on either path.
        when (adItem) {
            null -> actionWhenDone()
            else -> Navigation.from(activity).showDialog(
                InfoRoute.route,
                DialogStates.infoDialog(
                    title = when (adItem) {
                        AdsModule.AdItem.CreditCard -> ctx.getString(R.string.credit_card_almost_expired_title)
                        AdsModule.AdItem.MobilePay -> ctx.getString(R.string.pass_state_deactivated)
                        AdsModule.AdItem.Invoice -> ctx.getString(R.string.late_invoice_title)
                        AdsModule.AdItem.RemoteStart -> ctx.getString(R.string.pass_state_deactivated)
                        AdsModule.AdItem.Unknown -> ctx.getString(R.string.pass_state_deactivated)
                    },
                    icon = when (adItem) {
                        AdsModule.AdItem.CreditCard -> ComposeImageResourceColored(
                            R.drawable.design_illustration_payment_mean_issue,
                            null,
                        )
                        AdsModule.AdItem.MobilePay -> ComposeImageResourceColored(
                            R.drawable.design_illustration_pass_issue,
                            null,
                        )
                        AdsModule.AdItem.Invoice -> ComposeImageResourceColored(
                            R.drawable.design_illustration_invoice_issue,
                            null,
                        )
                        AdsModule.AdItem.RemoteStart -> ComposeImageResourceColored(
                            R.drawable.design_illustration_pass_issue,
                            null,
                        )
                        AdsModule.AdItem.Unknown -> ComposeImageResourceColored(
                            R.drawable.design_illustration_pass_issue,
                            null,
                        )
                    },
                    content = when (adItem) {
                        AdsModule.AdItem.CreditCard -> ctx.getString(R.string.credit_card_almost_expired_content)
                        AdsModule.AdItem.MobilePay -> ctx.getString(R.string.deactivated_pass_payment_mean)
                        AdsModule.AdItem.Invoice -> ctx.getString(R.string.late_invoice_content)
                        AdsModule.AdItem.RemoteStart -> ctx.getString(R.string.deactivated_pass_invoice)
                        AdsModule.AdItem.Unknown -> ctx.getString(R.string.deactivated_pass_unknown)
                    },
                    contentAccessibilityIdentifier = when (adItem) {
                        AdsModule.AdItem.CreditCard -> ctx.getString(R.string.appupdate_action)
                        AdsModule.AdItem.MobilePay -> ctx.getString(R.string.generic_reactivate_now)
                        AdsModule.AdItem.Invoice -> ctx.getString(R.string.generic_pay_invoice)
                        AdsModule.AdItem.RemoteStart -> ctx.getString(R.string.generic_reactivate_now)
                        AdsModule.AdItem.Unknown -> ctx.getString(R.string.generic_actions_contact_assistance)
                    },
                    accessibilityIdentifier2 = ctx.getString(R.string.generic_dialog_understood),
                    iconIsBig = true,
                    buttonsAlignment = ButtonsAlignment.STACKED,
                ),
                listener = HomeDialogListener(
                    action = adItem,
                    navigator = listener,
                    onConfirm = onConfirm,
                    onDismiss = actionWhenDone,
                ),
                clearStack = false,
            )
        }
    }
    fun showNewsletterPrompt(
        activity: HomeActivity,
        updateNewsletter: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        val now = currentInstant().value
        // Dismisses without showing when the Didomi provider is not ready, when the user is
        // missing or their newsletter value is not exactly false, when the stored instant is
        // within the last 28 days, or when the app state is enabled. With nothing stored, the
        // default is 29 days back, which is older than the 28-day cutoff and so lets the prompt
        // show.
        if (!DidomiProvider.get().isReady() || UserSession.getUser()?.newsletter != false || (preferences.getPosition()?.value ?: (now - Duration.hours(29 * 24).value)) >= now - Duration.hours(28 * 24).value || AppState.getInstance().enabled) {
            onDismiss()
        } else {
            // The instant is stored before the dialog opens, so the 28-day wait starts whether the
            // user accepts or refuses.
            preferences.setPosition(currentInstant())
            TrackingEvent(type = TrackingEvent.Type.NEWSLETTER).track()
            Navigation.from(activity).showDialog(
                NewsletterRoute.instance,
                NewsletterRoute.Config(
                    image = { NewsletterComposable() },
                    description = ctx.getString(R.string.ask_newsletter_text),
                    acceptCTA = ctx.getString(R.string.generic_im_interested),
                    refuseCTA = ctx.getString(R.string.generic_later),
                ),
                NewsletterDialogHandler(
                    activity = activity,
                    state = this,
                    onSubscribe = updateNewsletter,
                    onDismiss = onDismiss,
                ),
                false,
            )
        }
    }
}
