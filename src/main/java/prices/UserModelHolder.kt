package prices

import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.garrotia.AddUserVehicleUC
import app.model.TokenValue
import app.model.Vehicle
import app.pool.usecase.PoolConnectorsRepository
import app.pricing.ui.SyvoRoValuesViewModel
import app.route.PricesRoute
import app.simulator.cost.SyvoRoErrorMessageViewModel
import app.simulator.cost.SyvoRoNeedViewModel
import app.simulator.estimation.CostSimulationResultSummaryViewModel
import app.storage.CachedStorage
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.ui.StatusMessage2
import app.ui.components3.ButtonState
import app.usecases.FlowFactory
import app.usecases.RecoverRouteUC
import app.usecases.TokenUC
import events.AddUserVehicleEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import text.StringText
import text.Text

typealias PricesBottomSheetVM = UserModelHolder

/** The prices sheet's state: the user's token, the selected vehicle and the loading flags. */
class UserModelHolder internal constructor(
    val args: PricesRoute.PricesArgs,
    val cache: CachedStorage,
    val accountService: TokenUC,
    val poolRepository: PoolConnectorsRepository,
    val useCaseAddCar: AddUserVehicleUC,
    internal val recoverRouteUC: RecoverRouteUC,
    val createFlow: FlowFactory,
) : ViewModel(), PricesViewModel {
    val isAddingVehicle = MutableStateFlow(false)
    val token = MutableStateFlow<TokenValue?>(null)
    private val loading = MutableStateFlow(false)
    override val uiState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
    override val selectedVehicle = MutableStateFlow<Vehicle?>(null)
    override val isSheetOpen = MutableStateFlow(false)
    override val optionsFlow = MutableStateFlow<SyvoRoErrorMessageViewModel?>(null)
    override val selectedReasonFlow = MutableStateFlow<SyvoRoNeedViewModel?>(null)
    override val statusLabel = MutableStateFlow<Pair<Text, TextAlign>?>(null)
    override val addressSearchResult = MutableStateFlow<ButtonState?>(null)
    override val costSimulationResults = MutableStateFlow(
        CostSimulationResultSummaryViewModel(StringText(""), StringText("")).let { SyvoRoValuesViewModel(it, it, it) })
    override val priceState get() = ButtonState(isLoading = loading.value || isAddingVehicle.value)

    init { refresh() }

    /** Reads the user's token again; the sheet shows its content once a token is known. */
    fun refresh() {
        uiState.value = ComposeStatusViewLoading
        loading.value = true
        viewModelScope.launch {
            accountService.observeSettings()
                .catch { RefreshTokenWatchErrorHandler(this@UserModelHolder).invoke(this, it) }
                .collect {
                    RefreshTokenWatchCollector(this@UserModelHolder).emit(it)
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
    }

    /** Adds the vehicle to the user's garage; [onSaved] runs for each value the add emits. */
    fun saveVehicle(vehicle: Vehicle, source: Any, onSaved: () -> Unit) {
        val flow = useCaseAddCar.addVehicleFlow(vehicle, AddUserVehicleEvent.Params(source.toString()), true) ?: return
        viewModelScope.launch {
            flow.onStart { AddVehicleLoadingOnCollector(this@UserModelHolder).invoke(this) }
                .catch { AddVehicleLoadingOffErrorHandler(this@UserModelHolder).invoke(this, it) }
                .catch { AddVehicleWatchErrorHandler().invoke(this, it) }
                .collect {
                    isAddingVehicle.value = false
                    AddVehicleWatchCollector(onSaved).emit(Unit)
                }
        }
    }

    override fun isPassAvailable() = MutableStateFlow(token.value != null)
    override fun isLoading() = loading
    override fun isRefreshing() = isAddingVehicle
    override fun canBuyPass() = token.value != null
}
