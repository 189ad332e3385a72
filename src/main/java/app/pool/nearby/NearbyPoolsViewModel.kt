/*
 * Keeps a growing, paged list of nearby pools and derives the list screen's state from it.
 * initNearestVelleVikList empties the list and asks loadChargingPools for the first page.
 * loadChargingPools queries the use case with the current location, page parameters and search
 * filters, then appends each received page to _poolList. Pin statuses, station cards and summaries
 * are all derived from _poolList, so any change to it refreshes them. A page without a cursor
 * switches isLoading off, and live availability updates rewrite every entry in place.
 */
package app.pool.nearby

import ad.view.AdIdViewModel
import ad.view.toAdExtras
import androidx.lifecycle.viewModelScope
import app.analytics.events.ReferrerType
import analytics.RegistrationEvent.RegistrationReferrer
import app.cache.FiltersCache
import app.compose.image.ComposeImageResourceColored
import app.consent.ConsentHolder
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.drawing.takeIfNotEmpty
import errors.mapError
import app.model2.FilterType
import app.model.Chapter
import app.model.EvseAvailabilityModel
import app.model.LocationModel
import app.model.PagedList
import app.model.PaginationModel
import app.garrotia.ToggleGarroTiaRepository
import app.planner.DisplayType
import app.planner.TalreTorViewModel
import app.pool.listing.PoolListViewModel
import app.pool2.NearestPoolsUseCase
import app.pool2.PoolDataHolder
import app.compose.lambda.StationDetailFactory
import app.core2.ResourceAccess.Companion.getStringRes
import app.ui.ListEntry as ComposeStatus
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.SimpleStatusMessage
import app.ui.StatusMessage2
import app.ui.ComposeStatusViewNothing as StatusViewNothing
import app.session.ReviewStateCache
import app.session.RemoteConfig
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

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
     * Cursor of the most recent page, or null before any page arrives and after the last one; each
     * received page overwrites it.
     */
    var nextPageParams: PaginationModel? = null

    override val poolUseCase: ToggleGarroTiaRepository get() = garroTiaUseCase

    override val listPresenter: PoolDataHolder get() = garroTiaUseCaseProvider

    // A given location is used as is, otherwise the position follows the home map
    val searchParams: StateFlow<LocationModel> = if (latLng != null) MutableStateFlow(latLng) else homeVM.mapCameraState.mapState(viewModelScope){it.position}

    /**
     * Starts as nothing and is then moved to loading, an error or empty message, or success by the
     * callbacks in initNearestVelleVikList.
     */
    private val _poolState = MutableStateFlow<ComposeStatus>(StatusViewNothing)
    override val poolState: StateFlow<ComposeStatus> get() = _poolState

    private val _poolList = MutableStateFlow<List<Chapter>>(emptyList())
    val poolList: StateFlow<List<Chapter>> get() = _poolList
    override val summaries: StateFlow<List<Chapter>> get() = _poolList
    /**
     * This list supplies no scroll position to restore.
     */
    override val scrollIndex: StateFlow<Int?>? get() = null

    /**
     * Statuses are read from ReviewStateCache by pool id only when _poolList emits, so cache
     * changes alone do not refresh them.
     */
    override val pinStatuses = _poolList.mapState(viewModelScope){ pools -> pools.map{ ReviewStateCache.getState(it.id) } }

    /**
     * Each card's action holds its index, not the pool, so a click resolves the pool through
     * getPoolAt at click time.
     */
    private val cards = _poolList.mapState(viewModelScope) { pools ->
        pools.mapIndexed { index, pool ->
            val actions = getPinsFlow(index, PoolSelectionAction(this@NearbyPoolsViewModel, index))
            // Only pools flagged for a price check get a prices button; listOfNotNull drops the
            // null for the others.
            val pricesButton = when (pool.shouldCheckPrices) {
                true -> TalreTorViewModel.SummaryButton.Prices(
                    pool,
                    RegistrationReferrer.List,
                    ReferrerType.List,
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
    override val pins: StateFlow<List<TalreTorViewModel>> get() = cards

    // Turned off once there is no next page or a request failed
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * The loading flag doubles as the event flow seen by the base class.
     */
    override val eventFlow get() = isLoading

    /**
     * Filters are read only when a request starts, so later filter changes take effect on the next
     * load.
     */
    val searchFilters = filtersCache.getFilterState(FilterType.Search)
    val filterChanges get() = searchFilters

    fun refreshPools() = initNearestVelleVikList()

    /**
     * Forwards the visible item range to the inherited availability observer.
     */
    fun updateIndexes(firstVisibleItem: Int, lastVisibleItem: Int) = observeEvseAvailability(firstVisibleItem, lastVisibleItem)

    /**
     * Connectors count as a single filter however many are chosen; for example, two active filters
     * plus three connectors gives 3, and a total of 0 becomes null.
     */
    val filterCount: StateFlow<Int?> = searchFilters.mapState(viewModelScope) {
        filters ->  val count = app.model.ActiveFilters.count(filters) + if (filters.connectors.isEmpty()) 0 else 1
            if (count == 0) null else count

    }

    /**
     * Recombined whenever remote config or consent changes; it is null unless the config holds an
     * ads profile, and consents become the ad extras.
     */
    override val poolDetail : StateFlow<AdIdViewModel?> = combineTwoStateFlows(
        viewModelScope,
        RemoteConfig.configLazy,
        ConsentHolder.consentState
    ) { features, consents ->

        features.ads.profile?.let { unit ->
            AdIdViewModel(unit.unit.id, consents.toAdExtras())
        }

    }

    /**
     * Throws if position is past the current list, for example right after a refresh has emptied
     * it.
     */
    fun getPoolAt(position:Int) = _poolList.value[position]

    /**
     * The quantity 999 selects the many-items plural form.
     */
    override fun getTitle(): String = getPluralString(R.plurals.charging_pool_nearby_generic_name,999)

    fun initNearestVelleVikList() {
        // Clearing first keeps the new first page from being appended after the old pools.
        _poolList.value = emptyList()

        // Requests the first page of 20 items; on error the message's retry action reruns this
        // method through InitNearestPoolsRef.
        loadChargingPools(
            onStart = { _poolState.value = ComposeStatusViewLoading },
            onError = { e  ->  _poolState.value = SimpleStatusMessage(
                text        = e.mapError().toString(),
                style       = ComposeImageResourceColored(R.drawable.ic_alert_box_thin) { ColorSchemeProvider() },
                tag         = getStringRes(ctx, R.string.generic_actions_retry),
                onClick = InitNearestPoolsRef(this)
            )
            },
            onSuccess = {
                _poolState.value = if (it.items.isEmpty()) StatusMessage2(
                    message = getStringRes(ctx, R.string.vellevik_list_empty),
                ) else ComposeStatusSuccess
            },
            params  = PaginationModel(0, 20)


        )
    }

    /**
     * Each call starts its own collection in viewModelScope, reading the location, filters and
     * parameters once at call time.
     */
    fun loadChargingPools(onStart: (() -> Unit)?, onError: (Throwable) -> Unit, onSuccess: ((PagedList<Chapter>) -> Unit)?, params: PaginationModel?): Unit {

        val pool = poolListPresenterProvider.getWithLocation(
            searchParams.value,
            params,
            searchFilters.value
        )

        // The onStart hook runs before the first emission, and onSuccess sees each page before its
        // items are added.
        pool.onStart{ onStart?.invoke() }.onEach { page: PagedList<Chapter> ->
            onSuccess?.invoke(page)
            // The received page is placed after the pools already loaded
            page.items.takeIfNotEmpty()?.let { poiList ->  _poolList.value = _poolList.value + poiList }
            // A null cursor marks the last page, so loading stops and nextPageParams becomes null.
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
     * The update is atomic, and the new list re-derives both cards and pin statuses.
     */
    override fun onEvseAvailabilityChanged(availability: EvseAvailabilityModel) {
        _poolList.update { pools -> pools.map { it.withLiveState(availability) } }
    }

}
