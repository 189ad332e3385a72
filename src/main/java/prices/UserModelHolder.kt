/*
 * Holds the prices sheet's state and chains its loading steps. Construction selects the signed-in
 * user's default vehicle and sets a login or add-vehicle gate. Then refresh collects the token
 * settings and fetches the pool with each token. Selecting a vehicle runs the connector
 * compatibility check, and a compatible result starts a cost simulation whose values reach the
 * simulator button and summary rows through syvoRoValues. saveVehicle adds a car and lowers
 * isAddingVehicle on each emission, and all work runs in viewModelScope.
 */
package prices

import androidx.compose.ui.text.style.TextAlign
import app.charge.model.ChargeCompatibilityModel
import app.dialogs.DialogComposeView
import app.model.PoolDetailsModel
import app.result.ApiResult
import app.session.UserSession
import app.simulator.cost.SyvoRoErrorMessageViewModel as ErrorMessage
import app.syvoro.SyvoRoModel
import app.ui.SheetValue
import app.session.SignedInUser
import com.norvirio.android.R
import status.CompatibilityStatus
import status.LoginType
import text.FormatText
import androidx.lifecycle.viewModelScope
import app.garrotia.AddUserVehicleUC
import app.model.TokenValue
import app.model.Vehicle
import app.pool.usecase.PoolConnectorsRepository
import app.route.PricesRoute
import app.simulator.cost.SyvoRoErrorMessageViewModel
import app.simulator.cost.SyvoRoNeedViewModel
import app.storage.CachedStorage
import app.storage.getChargeEstimationBatteryLevels
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.ui.StatusMessage2
import app.ui.components3.ButtonState
import app.usecases.ChargeSessionFlowFactory
import app.usecases.RecoverRouteUC
import app.usecases.TokenUC
import events.AddUserVehicleEvent
import kotlinx.coroutines.flow.MutableStateFlow
import app.charge.model.ChargeEstimateBatteryModel
import app.drawing.mapState
import app.model.LiveConnectorModel
import app.syvoro.SimulationError
import app.syvoro.SyvoRoValuesModel
import korlibs.time.DateTime
import korlibs.time.TimeSpan
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import pricing.buildValuesViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import text.Text

/**
 * Lets callers name this class PricesBottomSheetVM.
 */
typealias PricesBottomSheetVM = UserModelHolder

/** The prices sheet's state: the user's token, the selected vehicle and the loading flags. */
class UserModelHolder internal constructor(
    val args: PricesRoute.PricesArgs,
    val cache: CachedStorage,
    val accountService: TokenUC,
    val poolRepository: PoolConnectorsRepository,
    val useCaseAddCar: AddUserVehicleUC,
    internal val recoverRouteUC: RecoverRouteUC,
    val createFlow: ChargeSessionFlowFactory,
) : DialogComposeView(), PricesViewModel {
    /**
     * True while a vehicle is being added; isSubmitting and isRefreshing return this same flow.
     */
    val isAddingVehicle = MutableStateFlow(false)
    val token = MutableStateFlow<TokenValue?>(null)
    /**
     * Raised by refresh and lowered after each token emission or by onRefreshTokenError.
     */
    private val loading = MutableStateFlow(false)
    override val uiState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
    override val selectedVehicle = MutableStateFlow<Vehicle?>(null)
    override val isSheetOpen = MutableStateFlow(false)
    /**
     * checkCompatibility sets it when its check ends; it is null when the vehicle is compatible.
     */
    override val optionsFlow = MutableStateFlow<SyvoRoErrorMessageViewModel?>(null)
    override val selectedReasonFlow = MutableStateFlow<SyvoRoNeedViewModel?>(null)
    override val statusLabel = MutableStateFlow<Pair<Text, TextAlign>?>(null)
    /** The cost simulator's last values, as its sheet hands them back or [simulate] gets them. */
    val syvoRoValues = MutableStateFlow<SyvoRoModel?>(null)
    /** Under the estimate: "Retry" while the simulation has an error, else the button that opens the cost simulator. */
    override val addressSearchResult = syvoRoValues.mapState(viewModelScope) {
        // No values give no button, values with an error give Retry, and all others give the
        // open-simulator label.
        it?.let { ButtonState(ctx.getString(if (it.error != null) R.string.generic_actions_retry else R.string.prices_open_simulator)) }
    }
    override val costSimulationResults = syvoRoValues.mapState(viewModelScope) {
        // After an error, buildValuesViewModel shows every summary as a dash.
        buildValuesViewModel(it?.values ?: SyvoRoValuesModel(null, null, null), it?.error != null)
    }
    private var simulation: Job? = null
    /**
     * A getter, so each read builds a fresh ButtonState that is loading while the token read or a
     * vehicle add runs.
     */
    override val priceState get() = ButtonState(ctx.getString(R.string.prices_cgv), isLoading = loading.value || isAddingVehicle.value)

    /**
     * LOGIN when signed out, SIGN_UP when signed in without a selected vehicle, and null once a
     * vehicle is selected.
     */
    val loginType = MutableStateFlow<LoginType?>(null)
    val isSignInSheetVisible = MutableStateFlow(false)
    val isSubmitting get() = isAddingVehicle
    val sheetState = MutableStateFlow(SheetValue.Expanded)
    /**
     * Written by refresh and simulateForPool; simulate suspends until it is non-null.
     */
    val pool = MutableStateFlow<PoolDetailsModel?>(null)
    val chargeCompatibility = MutableStateFlow(ChargeCompatibilityModel(false, emptyList()))
    val compatibilityStatus = MutableStateFlow<CompatibilityStatus?>(null)

    init {
        val user = UserSession.currentUser()
        user?.let(SignedInUser::defaultVehicle)?.let(::selectVehicle)
        // Recomputed after selectVehicle set it to null: a signed-in user with no default vehicle
        // gets SIGN_UP.
        loginType.value = if (user == null) LoginType.LOGIN else if (selectedVehicle.value == null) LoginType.SIGN_UP else null
        loginType.value?.let { selectedReasonFlow.value = SyvoRoNeedViewModel(ButtonState(ctx.getString(if (it == LoginType.LOGIN) R.string.prices_need_login else R.string.prices_need_vehicle))) }
        refresh()
    }

    /** Reads the user's token again; the sheet shows its content once a token is known. */
    fun refresh() {
        uiState.value = ComposeStatusViewLoading
        loading.value = true
        viewModelScope.launch {
            // Each token settings emission repeats the steps below, and a failure goes to
            // RefreshTokenWatchErrorHandler.
            accountService.observeSettings()
                .catch { RefreshTokenWatchErrorHandler(this@UserModelHolder).invoke(this, it) }
                .collect {
                    // The pool is then fetched with that token; a non-Success result leaves pool
                    // unchanged.
                    RefreshTokenWatchCollector(this@UserModelHolder).emit(it)
                    (poolRepository.api.getDownloadInfo(args.poolId, it.token.value) as? ApiResult.Success)?.let { result -> pool.value = result.value }
                    // Content is marked ready even when the pool fetch failed.
                    loading.value = false
                    uiState.value = ComposeStatusSuccess
                }
        }
    }

    fun onRefreshTokenError() {
        loading.value = false
        uiState.value = StatusMessage2()
    }

    fun selectVehicle(vehicle: Vehicle) {
        selectedVehicle.value = vehicle
        loginType.value = null
        selectedReasonFlow.value = null
        checkCompatibility(chargeCompatibility.value)
    }

    /** Simulates again for [pool] with [vehicle]. */
    fun simulateForPool(pool: PoolDetailsModel, vehicle: Vehicle) {
        // Set before selectVehicle so that simulate reads this pool, not an earlier one.
        this.pool.value = pool
        selectVehicle(vehicle)
    }

    /** Asks how the pool's connectors fit the selected vehicle, starting from [current]. */
    fun checkCompatibility(current: ChargeCompatibilityModel) {
        chargeCompatibility.value = current
        // Without a selected vehicle, only the model is stored.
        val vehicle = selectedVehicle.value ?: return
        viewModelScope.launch {
            // A failing flow marks the connectors as not informed.
            recoverRouteUC.recoverRoute(args.poolId, vehicle.version)
                .catch { compatibilityStatus.value = CompatibilityStatus.CONNECTORS_NOT_INFORMED }
                .collect {
                    chargeCompatibility.value = it
                    // An empty connector list is NOT_INFORMED even for a compatible vehicle, and
                    // only COMPATIBLE starts a simulation.
                    compatibilityStatus.value = when {
                        it.connectorCompatibility.isEmpty() -> CompatibilityStatus.CONNECTORS_NOT_INFORMED
                        !it.isVehicleCompatible -> CompatibilityStatus.CONNECTORS_NOT_COMPATIBLE
                        else -> CompatibilityStatus.COMPATIBLE
                    }
                    if (compatibilityStatus.value == CompatibilityStatus.COMPATIBLE) simulate(vehicle)
                }
            // Runs after the flow ends, so it reflects the last status; if nothing was emitted,
            // the previous status's message is set again.
            optionsFlow.value = when (compatibilityStatus.value) {
                CompatibilityStatus.CONNECTORS_NOT_COMPATIBLE -> R.string.prices_vehicle_not_compatible
                CompatibilityStatus.CONNECTORS_NOT_INFORMED -> R.string.prices_connectors_not_informed
                else -> null
            }?.let { ErrorMessage(FormatText(it), ButtonState(ctx.getString(R.string.prices_change_vehicle))) }
        }
    }

    /** Asks the charge simulator what charging [vehicle] at the pool's first compatible connector costs. */
    private fun simulate(vehicle: Vehicle) {
        // Cancelling first keeps one simulation running, so an older run cannot overwrite newer
        // results.
        simulation?.cancel()
        simulation = viewModelScope.launch {
            val compatibility = chargeCompatibility.value.connectorCompatibility
            // Takes the first live connector marked compatible with this vehicle; with none, the
            // run ends and syvoRoValues keeps its value.
            val connector = pool.filterNotNull().first().connectors.filterIsInstance<LiveConnectorModel>()
                .firstOrNull { c -> compatibility.any { it.connectorID == c.id && it.isVehicleCompatible } } ?: return@launch
            val levels = cache.getChargeEstimationBatteryLevels()
            // Example: levels 50 and 50 give 20 to 80, while 10.7 and 90.2 give 10 to 90, since
            // toInt truncates.
            val battery = if (levels.min == levels.max) ChargeEstimateBatteryModel(20, 80) else ChargeEstimateBatteryModel(levels.min.toInt(), levels.max.toInt())
            // A failed flow stores a SIMULATION error with empty values, which the button shows as
            // Retry.
            createFlow.chargeFlow(args.poolId, connector, vehicle.version, battery, null)
                .catch { syvoRoValues.value = SyvoRoModel(SimulationError.SIMULATION, null, connector, compatibility, SyvoRoValuesModel(null, null, null), null) }
                .collect { estimate ->
                    val values = SyvoRoValuesModel(estimate.energy, TimeSpan(estimate.duration.value), estimate.amountModel)
                    syvoRoValues.value = SyvoRoModel(null, estimate.startDate?.let { DateTime(it.value) }, estimate.connector, compatibility, values, estimate.components)
                }
        }
    }

    /** Adds the vehicle to the user's garage; [onSaved] runs for each value the add emits. */
    fun saveVehicle(vehicle: Vehicle, source: Any, onSaved: () -> Unit) {
        // With no flow from the use case, nothing is launched and onSaved never runs.
        val flow = useCaseAddCar.addVehicleFlow(vehicle, AddUserVehicleEvent.Params(source.toString()), true) ?: return
        viewModelScope.launch {
            // The second catch only sees what the first handler throws.
            flow.onStart { AddVehicleLoadingOnCollector(this@UserModelHolder).invoke(this) }
                .catch { AddVehicleLoadingOffErrorHandler(this@UserModelHolder).invoke(this, it) }
                .catch { AddVehicleWatchErrorHandler().invoke(this, it) }
                .collect {
                    // Each emission lowers the flag before onSaved is handed on.
                    isAddingVehicle.value = false
                    AddVehicleWatchCollector(onSaved).emit(Unit)
                }
        }
    }

    /**
     * A new flow holding whether a token was known at call time; it does not follow later changes.
     */
    override fun isPassAvailable() = MutableStateFlow(token.value != null)
    override fun isLoading() = loading
    override fun isRefreshing() = isAddingVehicle
    override fun canBuyPass() = token.value != null
}
