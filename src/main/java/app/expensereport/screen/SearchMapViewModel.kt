/*
 * Drives a search map screen by exposing state flows for map layers, floating buttons, badges and
 * a loading flag, each derived with mapState or combineTwoStateFlows in coroutineScope. Data moves
 * in two ways. First, updateBounds queries appEventController with the new bounds and the current
 * search filters and writes the result into mapPoints. mapPoints is then combined with
 * homeViewModel's selected point to build the POINTS layer, while selectedLocation builds the
 * SEARCH layer. Second, selectedItems holds the stack of left-panel states; toggleSelection and
 * clearSelectedItems change it, and listButton, mapButton and hasSelection follow it. The
 * interface overrides are getters that read their backing properties at access time, so they must
 * not be read before construction finishes.
 */
package app.expensereport.screen

import android.graphics.Canvas
import app.cache.FiltersCache
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.compose.image.SerializableBitmapIllustration
import app.core2.AppGlobals
import app.dialogs.DialogComposeView
import app.drawing.JsonUtils
import app.drawing.PrefsHelper as PrefsUtils
import app.drawing.StringListCollector
import app.drawing.combineTwoStateFlows
import app.drawing.createBitmap2
import app.drawing.drawCenteredText
import app.drawing.forEachJsonString
import app.drawing.logThrowable
import app.drawing.mapState
import app.drawing.toPictureModel
import app.favorites.FavoritesLeftFragmentViewModel as FavoritesLeftFragmentState
import app.favorites.LeftFragmentState
import app.favorites.PoolListLeftFragmentViewModel as PoolListLeftFragmentState
import app.favorites.PoolStateItem
import location.LocationStore as LocationProvider
import app.map.icons.BadgeResources
import app.map.icons.CircleIconDrawer
import app.map.marker.MapMarker
import map.model.MapLayer
import map.model.MapProjection
import map.model.MapProjectionBounds
import map.model.MapState
import app.map.points.MapPointFactory
import app.model.Chapter
import app.model.LocationModel
import app.model.RouteLocation
import app.model.SearchFiltersModel
import app.model.SearchQuery
import app.model.Subscription2
import app.model2.FilterType as FilterScope
import app.model2.MapMode
import app.pool2.PoolsForMapUseCase
import app.storage.Storage
import app.support.data.SupportFormState
import app.support.data.SupportStates
import app.theme.ColorSchemeFactory
import app.ui.components3.AnimatedFloatingActionButtonViewModel
import app.ui.components3.LegendUi
import app.ui.components3.SimpleFloatingActionButtonViewModel
import app.ui2.TextSizes
import app.ui2.Typography
import app.usecases.places.SavePlacesAsHistoryUC
import badge.BadgeIconProvider
import badge.GreenDotBadge
import badge.PinkAnimatedBadge
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import com.norvirio.android.R
import geo.distanceTo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import text.FormatText

class SearchMapViewModel(
    private val homeViewModel: BottomSheetViewModel,
    private val appPrefsManager: FiltersCache,
    private val appEventController: PoolsForMapUseCase,
    private val localSettingsSource: SavePlacesAsHistoryUC,
    private val log: Storage,
) : DialogComposeView(), ReportViewModel {
    /**
     * Shares the same mutable flow object as homeViewModel, so a write through expanded is seen by
     * homeViewModel and by the POINTS layer.
     */
    private val selectedPoint: MutableStateFlow<Chapter?> = homeViewModel.mutableSelectedPoint
    /**
     * A missing or false "AlreadyOpenedPromotions" value both count as not opened, so the green
     * dot is shown; it is null only when the stored value is exactly true.
     */
    private val pinkDotIfNotPromotionOpened = MutableStateFlow<BadgeIconProvider?>(
        if (log.getBoolean("AlreadyOpenedPromotions") == true) null else GreenDotBadge,
    )
    /**
     * Rebuilds the discounts button each time the badge flow changes; only the badge differs
     * between builds.
     */
    private val floatingActionButtonViewModel = mapState(pinkDotIfNotPromotionOpened, coroutineScope) { badge ->
        AnimatedFloatingActionButtonViewModel(
            icon = ComposeImageResourceColored(R.drawable.design_ic_gift_out, DiscountsIconColor),
            backgroundColor = DiscountsBackgroundColor,
            contentColor = DiscountsContentColor,
            borderColor = DiscountsBorderColor,
            badge = badge,
            label = FormatText(R.string.generic_discounts),
        )
    }

    override val formState: MapState = object : MapState {
        // Null whenever the upload state or its query is null, and bounds then reports no search
        // area.
        private val searchPoints = mapState(SupportStates.uploadState, coroutineScope) { s ->
            s?.query?.let {
                MapProjectionBounds(it)
            }
        }

        override val projections: StateFlow<MapProjection>
            get() = homeViewModel.projection

        override val bounds: StateFlow<MapProjectionBounds?>
            get() = searchPoints

        override val layers: List<StateFlow<MapLayer>>
            get() = listOf(
                mapPointsFlow,
                searchMarkers,
            )

        override val cameraState: MutableStateFlow<MapMode>
            get() = MutableStateFlow(MapMode.NORMAL)
    }
    private val searchFilterState = appPrefsManager.getFilterState(FilterScope.Search)
    /**
     * The count adds active search filters to SupportFormState's visible-field count, so the badge
     * can be non-zero even with no search filters set.
     */
    private val settingsIconState = mapState(searchFilterState, coroutineScope) { s ->
        val activeFiltersCount = app.model.ActiveFilters.count(s) + SupportFormState.fieldVisibility.visibleCount()
        if (activeFiltersCount == 0) {
            ComposeImageResourceColored(R.drawable.design_ic_settings_out, SettingsIconColor)
        } else {
            // The copy with true as the second argument yields a mutable bitmap, which Canvas
            // needs in order to draw on it.
            val badgeWithText = createBitmap2(BadgeResources.badgeSize, BadgeResources.badgeSize, CircleIconDrawer)
                .copy(createBitmap2(BadgeResources.badgeSize, BadgeResources.badgeSize, CircleIconDrawer).config, true)

            val canvas = Canvas(badgeWithText)
            // apply changes the shared centeredTextPaint in place, so every badge drawn later
            // starts from the size set here. Size is badgeSize over digit count plus one: a count
            // of 3 gives badgeSize/2, and a count of 12 gives badgeSize/3 even though "9+" is
            // drawn.
            val textPaint = BadgeResources.centeredTextPaint.apply {
                textSize = BadgeResources.badgeSize.toFloat() / (activeFiltersCount.toString().length + 1)
            }
            canvas.drawCenteredText(
                text = if (activeFiltersCount > 9) "9+" else activeFiltersCount.toString(),
                paint = textPaint,
            )
            SerializableBitmapIllustration(badgeWithText.toPictureModel())
        }
    }
    /**
     * Only projection changes trigger a re-evaluation; the location is read at that moment, so a
     * location update alone does not change the result. An unknown location or projection shows
     * the button.
     */
    val showSearchAreaButton = mapState(formState.projections, coroutineScope) { mapProjection ->
        val currentLocation: LocationModel? = LocationProvider.getLocation().value
        // Hidden while the map centre is closer than 200 to the user's location
        val isNearCurrentLocation =
            currentLocation != null && mapProjection != null && currentLocation.distanceTo(mapProjection.position).meters < 200.0

        !isNearCurrentLocation
    }

    val searchButton = SimpleFloatingActionButtonViewModel(
        icon = ComposeImageResourceColored(R.drawable.design_ic_position_out, null),
        backgroundColor = { ColorSchemeFactory.lazyColorScheme.current.container.floating.background.main },
        contentColor = { ColorSchemeFactory.lazyColorScheme.current.button.secondary.content.accent },
        borderColor = { ColorSchemeFactory.lazyColorScheme.current.container.floating.border.main },
    )


    /**
     * Set by updateBounds, true from the start of a query until it ends.
     */
    private val _isLoading = MutableStateFlow(false)
    override val busyState: MutableStateFlow<Boolean>
        get() = _isLoading
    /**
     * Unlike the settings icon count, this ignores SupportFormState's visible fields and looks
     * only at the search filter state.
     */
    private val _hasAmenitiesFilter = mapState(
        searchFilterState,
        coroutineScope
    ) { s ->
        app.model.ActiveFilters.count(s) > 0
    }
    override val isSelected: StateFlow<Boolean>
        get() = _hasAmenitiesFilter

    /**
     * Feeds both selectedLabel and the SEARCH marker layer; null clears both.
     */
    val selectedLocation = MutableStateFlow<Subscription2?>(null)

    val selectedLabel: StateFlow<String?> = mapState(
        selectedLocation, coroutineScope
    ) { it?.name }

    override val expanded: MutableStateFlow<Chapter?>
        get() = selectedPoint

    override val submittingState: StateFlow<Boolean>
        get() = hasSelection

    override val listState: StateFlow<SimpleFloatingActionButtonViewModel>
        get() = mapButton

    override val searchText: StateFlow<String?>
        get() = selectedLabel

    override val resultsFlow: StateFlow<AnimatedFloatingActionButtonViewModel>
        get() = floatingActionButtonViewModel

    override val chips: StateFlow<LegendUi>
        get() = legendUi

    override val content: SimpleFloatingActionButtonViewModel
        get() = searchButton

    override val sections: StateFlow<SimpleFloatingActionButtonViewModel>
        get() = listButton

    override val badge: MutableStateFlow<BadgeIconProvider?>
        get() = filterBadge

    override val icon: StateFlow<ComposeImage>
        get() = settingsIconState

    override val visibility: StateFlow<Boolean>
        get() = showSearchAreaButton

    val mapPoints = MutableStateFlow(listOf<RouteLocation>())
    /**
     * Re-runs whenever the loaded points or the selected chapter change. A point is highlighted
     * only when it is a Chapter whose id equals the selected one, so no selection highlights
     * nothing.
     */
    private val mapPointsFlow = combineTwoStateFlows(
        coroutineScope,
        mapPoints,
        homeViewModel.selectedPoint
    ) { points, selectedChapter ->
        val selectedChapterId = selectedChapter?.id
        val otherPointsMarker =
            points.map { u ->
                MapPointFactory.toMapPoint(
                    u,
                    selectedChapterId != null && u?.let { it as? Chapter }?.id == selectedChapterId
                )
            }
        // Built from the selected point's current value. For points [A, B] with B selected, the
        // list is [B highlighted, A, B highlighted], so the selected point comes first.
        val selectedMarker =
            homeViewModel.selectedPoint.value?.let {
                MapPointFactory.toMapPoint(
                    it,
                    true
                )
            }

        MapLayer(
            "POINTS",
            0,
            listOfNotNull(
                selectedMarker,
            ) + otherPointsMarker,
        )
    }

    /**
     * Holds at most one marker: it is empty when nothing is selected or when the selection has no
     * location.
     */
    val searchMarkers =
        mapState(selectedLocation, coroutineScope) { l ->
            MapLayer(
                "SEARCH",
                1,
                listOfNotNull(
                    l?.let { u ->
                        u.location?.let {
                            MapMarker("SEARCH", it, null, label = u.name, highlighted = true)
                        }
                    },
                ),
            )
        }

    /**
     * Read once at construction; when the preference is absent the list is empty, so both wizard
     * badges below start visible.
     */
    private val wizardJson = PrefsUtils.getString(AppGlobals.prefs, "WIZARD")
    private val wizardList = wizardJson?.let { json ->
        val steps = ArrayList<String>()
        JsonUtils.parseArray(json).forEachJsonString(StringListCollector(steps))
        steps
    } ?: emptyList<String>()

    /**
     * The pink badge shows until "MapLegend" appears in the stored list; the preference is not
     * read again later.
     */
    private val legendState = MutableStateFlow(
        if (wizardList.contains("MapLegend")) null else PinkAnimatedBadge
    )
    private val legendUi = mapState(legendState, coroutineScope) { filterNotEnabled ->
        LegendUi(
            content = null,
            labelColor = LegendLabelColor,
            bgColor = LegendBackgroundColor,
            iconColor = LegendIconColor,
            isSelected = false,
            style = TextStyle(
                fontSize = TextSizes.label,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Typography.fontFamily,
            ),
            badge = filterNotEnabled,
            padding = null,
            text = FormatText(R.string.generic_legend),
        )
    }
    /**
     * Same rule as the legend badge, keyed on "MapFilter". It is mutable, and exposed as badge, so
     * other code can clear it.
     */
    private val filterBadge: MutableStateFlow<BadgeIconProvider?> =
        MutableStateFlow(if (wizardList.contains("MapFilter")) null else PinkAnimatedBadge)

    private var mapJob: Job? = null
    private var mapBounds = SearchQuery(LocationModel(0.0, 0.0), LocationModel(0.0, 0.0))
    /**
     * Each call replaces the previous query, so only the newest bounds write to mapPoints. Filters
     * are taken from searchFilterState once, at call time; a filter change does not re-query until
     * the next call.
     */
    fun updateBounds(bounds: SearchQuery) {
        mapBounds = bounds
        // Cancelling first stops an older, slower query from overwriting mapPoints after the new
        // one.
        mapJob?.cancel()
        val currentState = searchFilterState.value
        mapJob = appEventController.getWithBounds(
            bounds,
            SearchFiltersModel(
                isPassEnabled = currentState.isPassEnabled,
                isTelreFenEnabled = currentState.isTelreFenEnabled,
                connectors = currentState.connectors,
                amenities = currentState.amenities,
                isNetworkIncludedEnabled = currentState.isNetworkIncludedEnabled,
                includedNetworks = currentState.includedNetworks,
                isFilterNetworkExcludedEnabled = currentState.isFilterNetworkExcludedEnabled,
                excludedNetworks = currentState.excludedNetworks,
                minimumPower = currentState.minimumPower,
                minimumRating = currentState.minimumRating,
                isFilterHighwaysEnabled = currentState.isFilterHighwaysEnabled,
                isFilterFreeEnabled = currentState.isFilterFreeEnabled,
                isFilterAlwaysOpenEnabled = currentState.isFilterAlwaysOpenEnabled,
                minPercentageDiscount =
                SupportFormState.fieldVisibility.discountValue(),
                isFilterPersonEnabled = currentState.isFilterPersonEnabled,
                isFilterHSEnabled = currentState.isFilterHSEnabled,
                isOnlyKilowattHourEnabled = currentState.isOnlyKilowattHourEnabled,
                isMaxKilowattHourPriceEnabled = currentState.isMaxKilowattHourPriceEnabled,
                maxKilowattHourPrice = currentState.maxKilowattHourPrice,
            ),
        ).onStart {
            _isLoading.value = true
        }.onCompletion {
            // onCompletion runs on normal end, on error and on cancellation, so the flag is reset
            // in each case.
            _isLoading.value = false
        }.onEach {
            mapPoints.value = it
        }.catch {
            // Because catch comes after onEach, failures from the query and from the mapPoints
            // write are both logged here and do not reach coroutineScope.
            it.logThrowable()
        }.launchIn(coroutineScope)
    }

    /**
     * An ordered stack: the last element is the most recent selection, which clearSelectedItems
     * removes first.
     */
    private val selectedItems = MutableStateFlow<List<LeftFragmentState>>(listOf())
    val hasSelection =
        mapState(
            selectedItems,
            coroutineScope,
        ) {
            it.isNotEmpty()
        }

    /**
     * Picking Favorites or PoolList when it is already present clears the whole stack. Picking one
     * while the other is present replaces the stack with the new item alone. Null clears the
     * stack. Any other item is pushed.
     */
    fun toggleSelection(item: LeftFragmentState?) {
        if (item is FavoritesLeftFragmentState && selectedItems.value.any { it == item }) {
            selectedItems.value = listOf()
            return
        } else if (item is PoolListLeftFragmentState && selectedItems.value.any { it == item }) {
            selectedItems.value = listOf()
            return
        }
        // These checks run only after the already-present cases above have returned, so here the
        // item is not yet in the list.
        if (item is FavoritesLeftFragmentState && selectedItems.value.any { it == PoolListLeftFragmentState }) {
            selectedItems.value = listOf(item)
            return
        }
        if (item is PoolListLeftFragmentState && selectedItems.value.any { it == FavoritesLeftFragmentState }) {
            selectedItems.value = listOf(item)
            return
        }
        if (item == null) {
            selectedItems.value = listOf()
            return
        }
        // Other items are pushed even if already present, so duplicates are possible.
        selectedItems.update { items ->
            val tempSelectedItems = items.toMutableList()
            // Only one pool item is kept at the top of the stack
            if (item is PoolStateItem && tempSelectedItems.lastOrNull() is PoolStateItem) {
                tempSelectedItems.removeLast()
            }
            tempSelectedItems.add(item)
            tempSelectedItems
        }
    }

    val listButton = mapState(selectedItems, coroutineScope) {
        // Uses the highlighted colours while any PoolList entry is anywhere in the stack, not only
        // at the top.
        if (it.any { it is PoolListLeftFragmentState }) {
            SimpleFloatingActionButtonViewModel(
                ComposeImageResourceColored(R.drawable.design_ic_list_out, null),
                ListSelectedBackgroundColor,
                ListSelectedContentColor,
                ListSelectedBorderColor,
            )
        } else {
            SimpleFloatingActionButtonViewModel(
                ComposeImageResourceColored(R.drawable.design_ic_list_out, null),
                ListBackgroundColor,
                ListContentColor,
                ListBorderColor,
            )
        }
    }
    val mapButton = mapState(selectedItems, coroutineScope) {
        // Highlighted while any Favorites entry is in the stack; otherwise the pin button uses
        // disabled-style colours.
        if (it.any { it is FavoritesLeftFragmentState }) {
            SimpleFloatingActionButtonViewModel(
                ComposeImageResourceColored(R.drawable.design_ic_pin_out, null),
                PrimaryColorProvider,
                SecondaryColorProvider,
                ErrorColorProvider,
            )
        } else {
            SimpleFloatingActionButtonViewModel(
                ComposeImageResourceColored(R.drawable.design_ic_pin_out, null),
                DisabledColorProvider,
                DividerColorProvider,
                SurfaceColorProvider,
            )
        }
    }

    /** Removes the most recently selected item; returns whether there was one. */
    fun clearSelectedItems(): Boolean {
        // Reads emptiness once, before the loop, so the return value reflects the list as it was
        // at the call.
        val result = selectedItems.value.isNotEmpty()
        if (result) {
            while (true) {
                val t = selectedItems.value
                // Retries until no other writer has changed the list between the read and the set;
                // if the list was emptied meanwhile, dropLast on an empty list just keeps it
                // empty.
                if (selectedItems.compareAndSet(t, t.dropLast(1))) {
                    break
                }
            }
        }

        return result
    }
}
