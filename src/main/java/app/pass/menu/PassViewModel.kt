/*
 * Derives the pass screen's state from session-wide flows: the user's pass, the user account,
 * charge records and feature flags. Each field is a StateFlow built in viewModelScope by the
 * mapState, flatMapState and combine helpers. The fields narrow the raw session pass into a
 * current pass or an order, then into its deactivation reason and contract state, and finally into
 * view cards, a pass code string and one PageState. The overridden getters hand these flows to the
 * contract, onViewReady starts the balance refresh collection, and onCleared cancels the scope.
 * Field initializers run in declaration order, so any flow must be declared before the flows built
 * from it.
 */
package app.pass.menu

import app.cache.MapStateStore
import app.charge.ChargeRecord
import app.compose.image.ComposeImageResourceColored
import app.drawing.combineStateFlows
import app.drawing.combineThreeStateFlows
import app.drawing.flatMapState
import app.drawing.mapState
import app.drawing.toStateFlow
import app.header3.PopUpState
import app.model.AbandonedCartOrderModel
import app.model.AuthenticatedUserModel
import app.model.CurrentPassModel
import app.model.DeactivationReason
import app.model.InvoiceModel
import app.model.InvoiceState
import app.model.OrderPassModel
import app.model.PaidOrderModel
import app.model.PassState
import app.model.PaymentFailedOrderModel
import app.model.ProcessingOrderModel
import app.model.SavedCardModel
import app.model.TeslaLinkState
import app.model.UserPassModel
import app.pass.base.PageState
import app.pass.base.PassDisplayStatus
import pass.ui.PassStateBase
import app.core2.ResourceAccess
import app.session.ChargeSession
import app.session.FeatureSession
import app.session.UserSession
import app.tasks.toDisplayStatus
import app.usecases.GetUserPassBalanceFlatMapCoroutine
import app.usecases.GetUserPassUC
import app.usecases.KeyCodeDecoder
import app.usecases.RemoteConverterPair
import app.usecases.ServiceAndMapper
import app.usecases.UserPassBalanceErrorHandler
import price.PowerFormatter
import util.pad as format
import app.web.WebLink
import com.norvirio.android.R
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.SupervisorJob
import telrefen.LiveChargesUC
import kotlinx.coroutines.flow.catch
import korlibs.time.DateTime

/**
 * isPassActive returns the enabled flag unchanged, and stateStoreHeader is used only by the base
 * class.
 */
internal class PassViewModel(
    private val passRepository: LiveChargesUC,
    private val passApi: GetUserPassUC,
    private val refreshUseCase: ServiceAndMapper,
    private val settings2: RemoteConverterPair,
    private val enabled: Boolean,
    stateStoreHeader: MapStateStore,
) : PassStateBase(stateStoreHeader), PassViewContract {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. The field is a var
     * because onViewReady replaces it, while flows built at construction keep the scope they were
     * given.
     */
    private var viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Every pass-derived flow below starts from this session flow, and getPassStateFlow exposes it
     * as mutable, so a write there updates them all.
     */
    private val passActivateSettings = UserSession.userPass

    /**
     * Null both when there is no user pass and when the pass is not a CurrentPassModel, for
     * example an order pass.
     */
    private val passState =
            mapState(passActivateSettings, viewModelScope) { userPass: UserPassModel? ->
                userPass?.pass as? CurrentPassModel
            }
    /**
     * Null whenever passState is null, so later checks cannot tell "no pass" apart from "pass
     * without a state".
     */
    private val contractState =
            mapState(passState, viewModelScope) { pass: CurrentPassModel? ->
                pass?.state
            }
    /**
     * The deactivation reason drives the support card, the lost card, cmpCode and pageState.
     */
    private val activationStatus =
            mapState(passState, viewModelScope) { pass: CurrentPassModel? ->
                pass?.deactivationReason
            }
    /**
     * Counterpart of passState for order passes, and null for any other pass type.
     */
    private val orderState =
            mapState(passActivateSettings, viewModelScope) { userPass: UserPassModel? ->
                userPass?.pass as? OrderPassModel
            }
    /**
     * Null when the user has no pass, and exposed through getBannerFlow.
     */
    private val displayStatus =
            mapState(passActivateSettings, viewModelScope) { userPass: UserPassModel? ->
                userPass?.pass?.toDisplayStatus()
            }
    // Clock shared by the remote charge rows, started with the current time.
    private val lazyClock = lazy {
        // The current time is the initial value, so the row mapper has a time before the first
        // tick arrives.
        toStateFlow(
                flow(ClockTickEmitter(2, null)),
                viewModelScope,
                DateTime(System.currentTimeMillis().toDouble())
        )
    }
    /**
     * flatMapState switches to a new inner flow each time the user changes, dropping the rows
     * built for the previous user.
     */
    private val infoRows: StateFlow<List<Pair<String, String>>> =
            flatMapState(UserSession.user, viewModelScope) { user: AuthenticatedUserModel? ->
                val charges =
                        if (user != null) {
                            // A null user is treated the same as a user with no remote charges.
                            user.activeRemoteCharges.sortedWith(ChargePool())
                        } else {
                            emptyList()
                        }
                if (charges.isEmpty()) {
                    // A constant empty flow, which never reads lazyClock, so the clock is only
                    // started once some user has remote charges.
                    MutableStateFlow(emptyList())
                } else {
                    // Rows are recomputed on each clock tick from this snapshot of charges, and a
                    // new snapshot is taken only when the user flow emits.
                    mapState(lazyClock.value, viewModelScope, UserModelMapper(charges, this@PassViewModel))
                }
            }
    /**
     * Always emits a card, even with no pass, and only the alert extra varies.
     */
    private val lostPassCard =
            mapState(passState, viewModelScope) { pass: CurrentPassModel? ->
                PassViewState(
                        title = ResourceAccess.getString(ctx, R.string.user_my_chargemap_pass_lost_stolen),
                        icons =
                                listOf(
                                        ComposeImageResourceColored(
                                                R.drawable.design_ic_chargemap_pass_out,
                                                RegisterType
                                        )
                                ),
                        allowDismissal = true,
                        extras =
                                if (pass?.deactivationReason == DeactivationReason.MissingPass) {
                                    // The alert icon is added only when the pass is deactivated as
                                    // MissingPass.
                                    listOf(
                                            ComposeImageResourceColored(
                                                    R.drawable.design_ic_alert_circle_out,
                                                    ChargeModel
                                            )
                                    )
                                } else {
                                    emptyList()
                                }
                )
            }
    /**
     * The alert extra is added only for Unknown or ManualDeactivation, the same reasons that map
     * to PageState.DEACTIVATION.
     */
    private val supportCard =
            mapState(passState, viewModelScope) { pass: CurrentPassModel? ->
                PassViewState(
                        title = ResourceAccess.getString(ctx, R.string.generic_chargemap_support),
                        icons =
                                listOf(
                                        ComposeImageResourceColored(
                                                R.drawable.design_ic_support_out,
                                                SupportIcon
                                        )
                                ),
                        extras =
                                if (pass?.deactivationReason != DeactivationReason.Unknown &&
                                                pass?.deactivationReason != DeactivationReason.ManualDeactivation
                                ) {
                                    // A null pass makes both comparisons true (null differs from
                                    // each reason), so no pass means no alert icon.
                                    emptyList()
                                } else {
                                    listOf(
                                            ComposeImageResourceColored(
                                                    R.drawable.design_ic_alert_circle_out,
                                                    AlertIcon
                                            )
                                    )
                                }
                )
            }
    /**
     * Passes the charge records through unchanged, as getPasses.
     */
    private val pendingItems =
            mapState(ChargeSession.records, viewModelScope) {
                it
            }
    /**
     * A single instance created with the view model, so every getTooltipState call returns the
     * same object.
     */
    private val pagingConfig = PopUpState()
    /**
     * Takes the payment URL from an abandoned cart first, then from a failed payment. Any other
     * order type, or no order, gives null.
     */
    private val latestInvoice =
            mapState(orderState, viewModelScope) { orderPass: OrderPassModel? ->
                val paymentURL = (orderPass?.order as? AbandonedCartOrderModel)?.paymentURL
                        ?: (orderPass?.order as? PaymentFailedOrderModel)?.paymentURL
                if (paymentURL != null) WebLink(paymentURL) else null
            }
    /**
     * NeverActivated is checked before the contract state. A pass that was never activated gets a
     * masked code even when its state is null.
     */
    private val cmpCode =
            combineThreeStateFlows(viewModelScope, passState, activationStatus, contractState) { pass: CurrentPassModel?, reason: DeactivationReason?, state: PassState? ->
                if (reason == DeactivationReason.NeverActivated) {
                    // For example, a never-activated pass yields "CMP-", its year and month each
                    // passed through format(true), then "-******" in place of the serial.
                    if (pass != null) {
                        "CMP-${pass.year.format(true)}${pass.month.format(true)}-******"
                    } else {
                        null
                    }
                } else if (state != null) {
                    // Outside NeverActivated, a full code with the serial needs both a contract
                    // state and a pass.
                    if (pass == null) null else "CMP-${pass.year.format(true)}${pass.month.format(true)}-${pass.serial}"
                } else {
                    null
                }
            }
    /**
     * Takes the first LATE invoice in list order and ignores any later ones.
     */
    private val lateInvoice =
            mapState(UserSession.user, viewModelScope) { user: AuthenticatedUserModel? ->
                user?.invoices?.firstOrNull { it.state == InvoiceState.LATE }
            }
    /**
     * Only a SavedCardModel counts, so any other payment mean type gives null and no expiry days.
     */
    private val paymentMean =
            mapState(UserSession.user, viewModelScope) { user: AuthenticatedUserModel? ->
                user?.paymentMean as? SavedCardModel
            }
    private val paymentMeanFlow =
            mapState(paymentMean, viewModelScope) { card: SavedCardModel? ->
                card?.daysUntilExpiration()
            }
    /**
     * Counts days since the late invoice was created, and is exposed as getInvoiceDelay.
     */
    private val expiryDays =
            mapState(lateInvoice, viewModelScope) { invoice: InvoiceModel? ->
                invoice?.daysSinceCreated()
            }
    /**
     * The order's payment state description, exposed through getPassName.
     */
    private val orderReference =
            mapState(orderState, viewModelScope) { orderPass: OrderPassModel? ->
                orderPass?.order?.paymentStateDescription
            }
    /**
     * Starts false and is handed out mutable by isCartEmpty, so it is written outside this class.
     */
    private val dismissedFlag = MutableStateFlow(false)
    /**
     * A deactivation reason always wins over orders, invoices and cards, and those are looked at
     * only when the reason matches none of the listed cases.
     */
    private val pageState =
            combineStateFlows(
                        viewModelScope,
                        paymentMean,
                        paymentMeanFlow,
                        lateInvoice,
                        expiryDays,
                        activationStatus,
                        orderState
                    ) {
                            card: SavedCardModel?,
                            cardDays: Int?,
                            invoice: InvoiceModel?,
                            invoiceDays: Int?,
                            reason: DeactivationReason?,
                            orderPass: OrderPassModel? ->
                        when {
                            reason == DeactivationReason.NeverActivated -> PageState.NEVER_ACTIVATED

                            // An UnpaidBill with no late invoice falls back to the generic
                            // DEACTIVATION page, since the unpaid page has no invoice to show.
                            reason == DeactivationReason.UnpaidBill ->
                                    if (invoice == null) PageState.DEACTIVATION
                                    else PageState.UNPAID_BILL

                            reason == DeactivationReason.CreditCardExpired ->
                                    PageState.PAYMENT_MEAN_EXPIRED

                            reason == DeactivationReason.MissingPass -> PageState.MISSING_PASS

                            reason == DeactivationReason.WeeklyRules -> PageState.WEEKLY_RULES

                            reason == DeactivationReason.HolidaysRules -> PageState.HOLIDAYS_RULES

                            reason == DeactivationReason.Unknown ||
                                    reason == DeactivationReason.ManualDeactivation ->
                                    PageState.DEACTIVATION

                            else ->
                                    when {
                                        // An order pass takes priority over a late invoice or an
                                        // expiring card, and each of its four order types maps to
                                        // its own page.
                                        orderPass != null ->
                                                when (orderPass.order) {
                                                    is ProcessingOrderModel ->
                                                            PageState.ORDER_PROCESSING

                                                    is PaidOrderModel -> PageState.ORDER_CONFIRMED

                                                    is PaymentFailedOrderModel ->
                                                            PageState.ORDER_FAILED

                                                    is AbandonedCartOrderModel ->
                                                            PageState.ORDER_ABANDONED
                                                }
                                        // A late invoice is shown only when its day count is known
                                        // as well.
                                        invoice != null && invoiceDays != null -> PageState.LATE_INVOICE
                                        // Example: no reason, no order and no late invoice, with a
                                        // card expiring this month and 12 days left, gives
                                        // PAYMENT_MEAN_WILL_EXPIRE. Without any of these the
                                        // result is null.
                                        card?.isExpiringThisMonth() == true && cardDays != null ->
                                                PageState.PAYMENT_MEAN_WILL_EXPIRE
                                        else -> null
                                    }
                        }
                    }
    /**
     * Mirrors the linking feature flag from the feature session.
     */
    private val autoRenew =
            mapState(FeatureSession.features, viewModelScope) { it.isTeslaLinkingEnabled }
    /**
     * Falls back to DISABLED when there is no current pass or it has no link state.
     */
    private val renewalState =
            mapState(passActivateSettings, viewModelScope) { userPass: UserPassModel? ->
                (userPass?.pass as? CurrentPassModel)?.teslaLinkState ?: TeslaLinkState.DISABLED
            }
    private val abandonedOrder =
            mapState(orderState, viewModelScope) { orderPass: OrderPassModel? -> orderPass?.order as? AbandonedCartOrderModel }
    /**
     * The balance must be present and strictly positive. A balance of 0.0 yields no card (null),
     * and so does a missing one.
     */
    private val balanceCard =
            mapState(passActivateSettings, viewModelScope) { userPass: UserPassModel? ->
                if (userPass?.balance != null && userPass.balance.value > 0.0f) {
                    PassViewState(
                            title =
                                    ctx.getString(
                                            R.string.user_current_balance_credit,
                                            PowerFormatter.formatPrice(userPass.balance, true)
                                    ),
                            style = BalanceStyle,
                            allowDismissal = true,
                            icons =
                                    listOf(
                                            ComposeImageResourceColored(
                                                    R.drawable.design_ic_euro_circle_out,
                                                    CreditIcon
                                            )
                                    )
                    )
                } else {
                    null
                }
            }

    override fun getRenewalState(): StateFlow<TeslaLinkState> = renewalState

    override fun getDaysLeft(): StateFlow<Int?> = paymentMeanFlow

    override fun getLoading(): StateFlow<Boolean> = autoRenew

    /**
     * Builds a new flow that always holds null each time it is called, so callers do not share an
     * instance.
     */
    override fun getRefundState(): StateFlow<Any?> = MutableStateFlow(null)

    override fun isPassActive(): Boolean = enabled

    override fun getLostReportState(): StateFlow<PassViewState?> = lostPassCard

    override fun getPasses(): StateFlow<List<ChargeRecord>> = pendingItems

    /**
     * Returns the session's own mutable flow, not a copy, so writes are seen app-wide.
     */
    override fun getPassStateFlow(): MutableStateFlow<UserPassModel?> = passActivateSettings

    override fun getPassName(): StateFlow<String?> = orderReference

    override fun getChargesBanner(): StateFlow<PassViewState?> = balanceCard

    override fun getHistoryItems(): StateFlow<List<Pair<String, String>>> = infoRows

    override fun isCartEmpty(): MutableStateFlow<Boolean> = dismissedFlag

    override fun getInvoiceDelay(): StateFlow<Int?> = expiryDays

    override fun getPaymentMethod(): StateFlow<InvoiceModel?> = lateInvoice

    override fun getUiState(): StateFlow<PageState?> = pageState

    override fun getTooltipState(): PopUpState = pagingConfig

    override fun getBannerFlow(): StateFlow<PassDisplayStatus?> = displayStatus

    override fun getSupportState(): StateFlow<PassViewState?> = supportCard

    /**
     * Emits the formatted pass code from cmpCode, null when no code can be formed.
     */
    override fun getErrorMessage(): StateFlow<String?> = cmpCode

    /**
     * Cancelling the scope stops every flow built in it and the refresh collection started by
     * onViewReady.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel(null)
    }

    // Starts the pass refresh in a fresh scope.
    override fun onViewReady() {
        // Only collections started after this point use the new scope, and flows built at
        // construction stay on the earlier one.
        viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val service = refreshUseCase.mapper
        // transformLatest cancels an unfinished balance step when observeVehicles emits again.
        // catch sends upstream errors to UserPassBalanceErrorHandler, so the collection in
        // viewModelScope ends without throwing.
        KeyCodeDecoder.collectIn(service.observeVehicles().transformLatest(
                                GetUserPassBalanceFlatMapCoroutine(refreshUseCase)
                        ).catch { UserPassBalanceErrorHandler()(this, it) }, viewModelScope, RefreshErrorHandler, JsonFactory(this))
    }
}
