package app.pool.nearby

import ad.view.AdIdViewModel
import app.ads.toAdConsents
import app.analytics.events.EventReferrer
import app.analytics.events.RegistrationReferrer
import app.cache.FiltersCache
import app.compose.image.ComposeImageResourceColored
import app.consents.consentsState
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.drawing.takeIfNotEmpty
import app.errors.toErrorMessage
import app.model.FiltersState
import app.model.Chapter
import app.model.EvseAvailabilityModel
import app.model.LocationModel
import app.model.PagedList
import app.model.PaginationModel
import app.garrotia.ToggleGarroTiaRepository
import app.planner.DisplayType
import app.planner.TalreTorViewModel
import app.plugs.PlugFilters
import app.pool.listing.PoolListViewModel
import app.pool2.NearestPoolsUseCase
import app.pool2.PoolDataHolder
import app.privacy.getConsents
import app.compose.lambda.StationDetailFactory
import app.text.getStringRes
import app.ui.ListEntry as ComposeStatus
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.SimpleStatusMessage
import app.ui.StatusMessage
import app.ui.ComposeStatusViewNothing as StatusViewNothing
import app.util.helpers.getPinsFlow
import app.util.helpers.userFeaturesState
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Nearby-pools list model. Keeps loaded chapters, their summaries and pin flows in step, and
 * fetches pages around a location.
 */
class NearbyPoolsViewModel(

    private val garroTiaUseCase:           ToggleGarroTiaRepository,

    private val poolListPresenterProvider: NearestPoolsUseCase,

    private val garroTiaUseCaseProvider:    PoolDataHolder,
    filtersCache : FiltersCache,

    latLng: LocationModel?,

    homeVM : BottomSheetViewModel ,


    ):  PoolListViewModel(

    ) {

    /**
     * Cursor of the page after the last one received; null when none has arrived yet or none
     * follows.
     */
    private var nextPageParams: PaginationModel? = null

    override val poolUseCase: ToggleGarroTiaRepository get() = garroTiaUseCase

    override val listPresenter: PoolDataHolder get() = garroTiaUseCaseProvider

    // A given location is used as is, otherwise the position follows the home map
    val searchParams: StateFlow<LocationModel> = if (latLng != null) MutableStateFlow(latLng) else homeVM.mapCameraState.mapState(viewModelScope){it.position}

    /**
     * Screen status starts as nothing until the first load sets loading, success, empty or error.
     */
    private val _poolState = MutableStateFlow<ComposeStatus>(StatusViewNothing)
    override val poolState: StateFlow<ComposeStatus> get() = _poolState

    private val _poolList = MutableStateFlow<List<Chapter>>(emptyList())
    override val poolList: StateFlow<List<Chapter>> get() = _poolList

    /**
     * One pin flow per chapter, in the same order as the list, so index i matches chapter i.
     */
    override val pinStatuses = _poolList.mapState(viewModelScope){ pools -> pools.map{ getPinsFlow(it.id) } }

    /**
     * Rebuilt whenever the list changes. Each action captures its index, so a selection reads
     * whatever chapter sits at that index when it fires.
     */
    val summaries = _poolList.mapState(viewModelScope) { pools ->
        pools.mapIndexed { index, pool ->
            val actions = poolActionsFlow(index, PoolSelectionAction(this@NearbyPoolsViewModel, index))
            // A prices button is offered only for chapters that have prices.
            val pricesButton = when (pool.hasPrices) {
                true -> TalreTorViewModel.Button.Prices(
                    pool,
                    RegistrationReferrer.Type.List,
                    EventReferrer.ReferrerType.List,
                )
                false -> null
            }
            StationDetailFactory.buildStationDetails(
                pool = pool,
                actions = actions,
                displayType = DisplayType.ICON,
                elevation = 0f,
                buttons = listOfNotNull(pricesButton),
            )
        }
    }
    override val pins: StateFlow<List<TalreTorViewModel>> get() = summaries

    // Turned off once there is no next page or a request failed
    override val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)

    val searchFilters = filtersCache.getFilterState(FiltersState.Search)

    /**
     * A null count means no active filters, so a zero total is shown as nothing. For example, 2
     * plus 1 gives 3, while 0 gives null.
     */
    override val filterCount: StateFlow<Int?> = searchFilters.mapState(viewModelScope) {
        filters ->  val count = androidx.car.app.utils.a_2.j(filters) + PlugFilters.numberOfFiltersForPlugs
            if (count == 0) null else count

    }

    /**
     * An ad is produced only when the user's features contain an ad unit. Its consents are
     * recomputed whenever features or consents change.
     */
    override val adState : StateFlow<AdIdViewModel?> = combineTwoStateFlows(
        viewModelScope,
        userFeaturesState,
        consentsState
    ) { features, consents ->

        features.ads.unit?.let { unit ->
            AdIdViewModel(unit.config.id, consents.getConsents().toAdConsents())
        }

    }

    /**
     * Throws when the position is outside the current list.
     */
    fun getPoolAt(position:Int) = _poolList.value[position]

    override val title: String get() = getPluralString(R.plurals.charging_pool_nearby_generic_name,999)

    /**
     * Clears the list before loading the first 20 items. The retry button calls this again, so a
     * retry restarts from scratch.
     */
    fun initNearestVelleVikList() {
        _poolList.value = emptyList()

        loadChargingPools(
            onStart = { _poolState.value = ComposeStatusViewLoading },
            onError = { e  ->  _poolState.value = SimpleStatusMessage(
                message     = androidx.car.app.utils.p_2.d(e.toErrorMessage()),
                icon        = ComposeImageResourceColored(R.drawable.ic_alert_box_thin) { ColorSchemeProvider() },
                buttonLabel = getStringRes(ctx, R.string.generic_actions_retry),
                onRetry = InitNearestPoolsRef(this)
            )
            },
            onSuccess = {
                _poolState.value = if (it.items.isEmpty()) StatusMessage(
                    message = getStringRes(ctx, R.string.vellevik_list_empty),
                    icon = null
                ) else ComposeStatusSuccess
            },
            params  = PaginationModel(0, 20)


        )
    }

    /**
     * Reads location and filters once, at call time. Later changes do not affect a request already
     * running.
     */
    fun loadChargingPools(onStart: (() -> Unit)?, onError: (Throwable) -> Unit, onSuccess: ((PagedList<Chapter>) -> Unit)?, params: PaginationModel?): Unit {

        val pool = poolListPresenterProvider.getWithLocation(
            searchParams.value,
            params,
            searchFilters.value
        )

        // Each emitted page is reported before the list is updated. An empty page leaves the list
        // untouched.
        pool.onStart{ onStart?.invoke() }.onEach { page: PagedList<Chapter> ->
            onSuccess?.invoke(page)
            // The received page is placed before the pools already loaded
            page.items.takeIfNotEmpty()?.let { poiList ->  _poolList.value = poiList + _poolList.value }
            // A missing cursor means this was the last page, so loading stops for good.
            val next = page.cursor
            if (next == null) {
                isLoading.value = false
            }
            nextPageParams = next
        }.catch { error: Throwable ->

            onError(error)
        }
            .launchIn(viewModelScope)

    }

    /**
     * Applies the availability update to every loaded chapter in one atomic update.
     */
    override fun onEvseAvailabilityChanged(availability: EvseAvailabilityModel) {
        _poolList.update { pools -> pools.map { it.withAvailability(availability) } }
    }

}
