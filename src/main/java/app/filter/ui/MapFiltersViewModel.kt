package app.filter.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.FiltersCache
import app.cache.MapStateStore
import app.cache.toSearchFilters
import app.compose.image.ComposeImageResourceColored
import app.core2.AppGlobals
import app.drawing.mapState
import app.model.ConnectorType
import app.model.FiltersState
import app.model.NetworkModel
import app.model.SearchFiltersModel
import app.model.Vehicle
import app.model2.DiscountStation
import app.model2.FilterType
import app.ui.ComposeStatusSuccess
import app.ui.ListEntry
import app.ui.SelectableGridItemViewModel
import app.ui.SelectableLineViewModel
import app.ui.SwitchLineViewModel
import com.lorravo.core.cache.entities.FiltersCacheEntity
import com.lorravo.core.cache.entities.FiltersConnectorCacheEntity
import com.lorravo.core.cache.entities.FiltersNetworkCacheEntity
import com.norvirio.android.R
import filters.domain.FiltersStore
import filters.domain.PrefsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The map filters screen's state: the route's args (savings flags, filter type, filters, vehicle)
 * and the stores it saves to. It edits a copy of the filters saved for [data] in the filters cache;
 * [save] writes it back, where the map's pools request reads it.
 */
class MapFiltersViewModel(
    val scrollToAndOpenSavings: Pair<*, *>,
    val data: FilterType,
    val foodsFilter: FiltersState?,
    val foodsStore: FiltersStore,
    val prefsStore: PrefsStore,
    val mapStateStore: MapStateStore,
    val rentFilter: FiltersState?,
    val vehicle: Vehicle?,
    val cache: FiltersCache,
) : ViewModel(), FilterViewModel {

    private val edited = MutableStateFlow(cache.loadFilters(data))

    private fun <T> state(transform: (FiltersCacheEntity) -> T): StateFlow<T> = edited.mapState(viewModelScope, transform)

    /** Changes the filters being edited, and the network lines drawn from them; nothing is saved before [save]. */
    fun update(change: (FiltersCacheEntity) -> FiltersCacheEntity) {
        edited.update(change)
        buyPassEvents.value = networkLines(edited.value.networksIncluded, canDelete = true)
        otherEvents.value = networkLines(edited.value.networksExcluded, canDelete = false)
    }

    /** Saves the filters being edited for the map and returns them. */
    fun save(): SearchFiltersModel {
        cache.saveFilters(data, edited.value)
        return toSearchFilters(edited.value)
    }

    /** Clears every filter, the map type and the networks' names kept. */
    fun reset() = update { FiltersCacheEntity(it.mapType, networksIncluded = it.networksIncluded.map { n -> n.copy(isSelected = false) },
        networksExcluded = it.networksExcluded.map { n -> n.copy(isSelected = false) }) }

    override val isSaving: Boolean get() = false

    override val getFilterState: StateFlow<SearchFiltersModel> = state { toSearchFilters(it) }

    override val hasChanges: Boolean get() = edited.value != cache.loadFilters(data)

    override val title: String get() = AppGlobals.appCtx.getString(R.string.generic_filters)

    override val getFiltersFlow: MutableStateFlow<ListEntry> = MutableStateFlow(ComposeStatusSuccess)

    /** The sheet shows no save onboarding. */
    override val getSaveEnabledFlow: StateFlow<Boolean> = MutableStateFlow(false)

    override val isResetVisible: StateFlow<Boolean> = state { toSearchFilters(it) != toSearchFilters(FiltersCacheEntity(it.mapType)) }

    override fun hsSwitchFlow(): StateFlow<Boolean?> = state { it.isFilterHSEnabled }

    override val chargemapPassEnabled: StateFlow<Boolean> = state { it.isFilterPassEnabled }

    override val telreFenEnabled: StateFlow<Boolean> = state { it.isFilterTelreFenEnabled }

    override fun isBuyPassVisible(): Boolean = false

    /** The other filters, in [OTHERS]' order. */
    override val iSurfaceRemote: StateFlow<List<SelectableLineViewModel>> = state { filters ->
        OTHERS.map { (label, isSet) ->
            SelectableLineViewModel(label.toString(), AnnotatedString(AppGlobals.appCtx.getString(label)), isSet(filters), divider = true, canDelete = false)
        }
    }

    /** The slider's step: the highest power step the minimum power reaches. */
    override val threadContextResolver: StateFlow<Int> = state { filters -> POWERS.indexOfLast { it <= filters.speeds }.coerceAtLeast(0) }

    /** The rating tab: all, at least 3, at least 4. */
    override val applyFixedOffsetPosition: StateFlow<Int> = state { RATINGS.indexOf(it.rating ?: 0).coerceAtLeast(0) }

    override val amenities: StateFlow<List<SelectableGridItemViewModel>> = MutableStateFlow(emptyList())

    /** The connector types the app knows, selected when the filters hold them. */
    override val connectors: StateFlow<List<SelectableGridItemViewModel>> = state { filters ->
        CONNECTORS.map { type ->
            SelectableGridItemViewModel(type.id.toString(), AppGlobals.appCtx.getString(type.code.resId), type.slug,
                ComposeImageResourceColored(R.drawable.design_ic_connector, null), filters.connectors.any { it.id == type.id.toString() })
        }
    }

    /** The included networks' lines: the networks added from the networks list, selected when they filter the map. */
    override val buyPassEvents: MutableStateFlow<List<SelectableLineViewModel>> = MutableStateFlow(networkLines(edited.value.networksIncluded, canDelete = true))

    /** The excluded networks' lines. */
    override val otherEvents: MutableStateFlow<List<SelectableLineViewModel>> = MutableStateFlow(networkLines(edited.value.networksExcluded, canDelete = false))

    private fun networkLines(networks: List<FiltersNetworkCacheEntity>, canDelete: Boolean) =
        networks.map { SelectableLineViewModel(it.id.toString(), AnnotatedString(it.name), it.isSelected, divider = true, canDelete = canDelete) }

    private fun FiltersCacheEntity.withNetworks(included: Boolean, change: (List<FiltersNetworkCacheEntity>) -> List<FiltersNetworkCacheEntity>) =
        if (included) copy(networksIncluded = change(networksIncluded)) else copy(networksExcluded = change(networksExcluded))

    /** Selects the included (or excluded) network at [index], or unselects it; [selected] null toggles it. */
    fun selectNetwork(included: Boolean, index: Int, selected: Boolean? = null) = update { f ->
        f.withNetworks(included) { list -> list.mapIndexed { i, n -> if (i == index) n.copy(isSelected = selected ?: !n.isSelected) else n } }
    }

    /** Adds [network] picked in the networks list, selected (or selects it when the list holds it). */
    fun addNetwork(included: Boolean, network: NetworkModel) = update { f ->
        f.withNetworks(included) { list ->
            if (list.any { it.id == network.id }) list.map { if (it.id == network.id) it.copy(isSelected = true) else it }
            else list + FiltersNetworkCacheEntity(network.id, network.name, true)
        }
    }

    /** Drops the included network of id [id]. */
    fun removeNetwork(id: String) = update { f -> f.withNetworks(true) { list -> list.filter { it.id.toString() != id } } }

    override val chargemapPassCompatible: StateFlow<Boolean> = state { it.isFilterNetworkExcludedEnabled }

    override val telreFenCompatible: StateFlow<Boolean> = state { it.isFilterNetworkIncludedEnabled }

    /** Adds or removes the connector type at [index] of [connectors]. */
    fun toggleConnector(index: Int) {
        val id = CONNECTORS.getOrNull(index)?.id?.toString() ?: return
        update { f -> f.copy(connectors = if (f.connectors.any { it.id == id }) f.connectors.filter { it.id != id } else f.connectors + FiltersConnectorCacheEntity(id)) }
    }

    fun setPowerStep(index: Int) = update { it.copy(speeds = POWERS.getOrElse(index) { 0 }) }

    fun powerOfStep(index: Int): Int = POWERS.getOrElse(index) { POWERS.last() }

    fun setRatingTab(index: Int) = update { it.copy(rating = RATINGS.getOrElse(index) { 0 }.takeIf { r -> r > 0 }) }

    fun setOther(index: Int, checked: Boolean) {
        val set = OTHERS.getOrNull(index)?.third ?: return
        update { set(it, checked) }
    }

    private fun switch(label: Int, checked: Boolean, enabled: Boolean = true) =
        SwitchLineViewModel(checked, enabled, text = { AnnotatedString(AppGlobals.appCtx.getString(label)) })

    /** The discounted stations are not in the filters cache nor in the pools request: their switch can't be changed and their list is empty. */
    private val discountStations = MutableStateFlow(switch(R.string.filter_discount_stations, checked = false, enabled = false))
    private val savings = MutableStateFlow<State<List<Pair<SelectableLineViewModel, DiscountStation>>>>(mutableStateOf(emptyList()))
    private val freeSwitch = state { switch(R.string.vellevik_station_charge_free, it.isFilterFreeEnabled) }
    private val onlyKilowattHour = state { switch(R.string.filter_saving_only_kwh_rate, it.isOnlyKilowattHourEnabled) }
    private val maxPrice = state { switch(R.string.filter_max_kwh_price, it.isMaxKilowattHourPriceEnabled) }
    private val maxPriceLine = state { filters ->
        val price = filters.maxKilowattHourPrice?.let { AppGlobals.appCtx.getString(R.string.filter_max_kwh_price_value, it) }
        SelectableLineViewModel("maxPrice", AnnotatedString(price ?: AppGlobals.appCtx.getString(R.string.filter_max_kwh_price_none)), price != null, divider = false, canDelete = false)
    }

    override fun discountStations(): StateFlow<SwitchLineViewModel> = discountStations

    override fun savings(): StateFlow<State<List<Pair<SelectableLineViewModel, DiscountStation>>>> = savings

    override fun freeSwitch(): StateFlow<SwitchLineViewModel> = freeSwitch

    /** The stations priced per kWh only. */
    override fun amenities(): StateFlow<SwitchLineViewModel> = onlyKilowattHour

    override fun maxPrice(): StateFlow<SwitchLineViewModel> = maxPrice

    override fun maxPriceEnabled(): StateFlow<SelectableLineViewModel> = maxPriceLine

    companion object {
        /** The charging power slider's steps, in kW. */
        val POWERS = listOf(0, 3, 7, 22, 50, 150)
        val RATINGS = listOf(0, 3, 4)
        val CONNECTORS = ConnectorType.values().filter { it != ConnectorType.Unknown }
        val OTHERS: List<Triple<Int, (FiltersCacheEntity) -> Boolean, (FiltersCacheEntity, Boolean) -> FiltersCacheEntity>> = listOf(
            Triple(R.string.vellevik_filter_others_always_open, { f -> f.isFilterAlwaysOpenEnabled }, { f, on -> f.copy(isFilterAlwaysOpenEnabled = on) }),
            Triple(R.string.vellevik_filter_highways_only, { f -> f.isFilterHighwaysEnabled }, { f, on -> f.copy(isFilterHighwaysEnabled = on) }),
        )
    }
}
