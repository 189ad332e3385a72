/*
 * Hosts the search map and acts as its listener. When the camera stops, the bounds are stored,
 * mirrored into the activity-shared projection and passed to the view model, which refreshes the
 * pools. A pin tap or a pool id from a side list loads details and collapses the shared sheet.
 * Side panes are swapped by comparing the requested pane with the shown one each time the
 * container attaches or a button toggles. Many of the listener's callbacks do nothing here.
 */
package app.expensereport.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentContainerView
import app.data.ExpiringValue
import app.dialogs.BaseBottomSheetFragment
import app.favorites.FavoritesLeftFragmentViewModel
import app.favorites.LeftFragmentState
import app.favorites.PoolListLeftFragmentViewModel
import app.filters.ui.SearchBar
import app.filters.ui.showAnimatedSheet
import app.filters.ui.showChips
import app.filters.ui.showFilterButton
import app.filters.ui.showList
import app.filters.ui.showResults
import app.filters.ui.showSections
import app.map.marker.MapMarker
import app.map.marker.MovingMarker
import app.map.marker.PolylineStyle
import app.model.Chapter
import app.model.FiltersState
import app.model.LocationModel
import app.model.SearchQuery
import app.model2.FilterType
import app.model2.PlaceRoute
import app.model2.PlaceSource
import app.route.FiltersRoute
import app.route.NearbyPoolsRoute
import app.ui.SheetValue
import app.ui.intToDp
import app.util.helpers.collectForViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import energy.DetailsViewModel
import home2.HomeModule
import korlibs.time.TimeSpan
import location.LocationStore
import map.model.MapCamera
import map.model.MapProjectionBounds
import map.model.MapProjectionPosition
import map.model.MapUI
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.LegendRoute
import routes.StationFavoritesKey
import routes.StationProviderKey
import utils.ScreenUtils
import kotlin.math.min

/**
 * The home Map tab ("/fragment/SearchMap"): hosts the search map screen over [SearchMapViewModel].
 * The camera's area feeds the pools, a pin or a pool of the side list opens the pool sheet of the
 * home screen, and the side panel shows the pool list or the favourites.
 */
class SearchMapFragment : BaseBottomSheetFragment(), ReportListener {

    /**
     * Activity-scoped, so the projection, selected chapter and sheet events written here reach the
     * activity's other screens.
     */
    private val sheetViewModel: BottomSheetViewModel by activityViewModel()

    /**
     * Activity-scoped; its loaded details are shared outside this fragment.
     */
    private val detailsViewModel: DetailsViewModel by activityViewModel()

    /**
     * Koin passes the shared sheet view model as a parameter, so the sheet view model is resolved
     * first whenever this one is built.
     */
    private val viewModel: SearchMapViewModel by viewModel { parametersOf(sheetViewModel) }

    /**
     * lazyOf holds a ready lambda; viewModel is only resolved when the lambda first runs during
     * composition.
     */
    private val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit>({ SearchMapScreen(viewModel, this) })

    /** The area the camera showed when it last stopped. */
    private var lastBounds: SearchQuery? = null

    /** The side panel last asked for, and the one its container shows. */
    private var requestedSide: LeftFragmentState? = null
    /**
     * Compared with the requested pane in onPhotoAttached so the same pane is never replaced by
     * itself; null means nothing is shown.
     */
    private var shownSide: LeftFragmentState? = null
    /**
     * Set by the first onPhotoAttached; until then toggleSide only records the request.
     */
    private var sideContainer: FragmentContainerView? = null

    override fun composeContent(): @Composable () -> Unit = content

    override fun presenter() = viewModel

    override fun onInitViews() {
        HomeModule.homeModule
    }

    /** The side lists hand the pool tapped on a phone to this screen by its name. */
    override fun onBindData() {
        // The collected value's expiry field is used as the pool id.
        collectForViewModel(ExpiringValue::class) { selectPool(it.expiry) }
    }

    private fun selectPool(id: Long) {
        // The details load before the shared sheet is collapsed through its events flow.
        detailsViewModel.loadDetails(id, null, null)
        sheetViewModel.events.value = SheetValue.Collapsed
    }

    fun openFilters(scrollToSavings: Boolean) {
        // scrollToSavings fills both halves of the pair: it is true from the results button and
        // false from the filter button.
        Navigation.from(this).navigateForResult(
            FiltersRoute.ROUTE,
            FiltersRoute.Args(FilterType.Search, scrollToAndOpenSavings = Pair(scrollToSavings, scrollToSavings)),
            object : FiltersRoute.FiltersListener {
                override fun onFilterChanged(filter: FiltersState) {
                    // Reloads the pools for the area last seen; before the camera first stops,
                    // lastBounds is null and nothing reloads.
                    lastBounds?.let { viewModel.updateBounds(it) }
                }
            },
        )
    }

    fun openLegend() = Navigation.from(this).navigate(LegendRoute)

    fun toggleSide(side: LeftFragmentState) {
        // Stored before toggling because onPhotoAttached reads it together with hasSelection.
        requestedSide = side
        viewModel.toggleSelection(side)
        // Applies the change at once when the container already exists.
        sideContainer?.let { onPhotoAttached(it) }
    }

    /** Moves the camera to the device's position, when it is known. */
    fun showMyPosition() {
        // Centres at zoom 14; with no known location, the camera stays put.
        LocationStore.getLocation().value?.let { sheetViewModel.projection.value = MapProjectionPosition(it, 14, null) }
    }

    override fun onPhotoAttached(fragmentView: FragmentContainerView) {
        sideContainer = fragmentView
        // No selection means no pane. For example, with the pool list requested but hasSelection
        // false, side is null and the container is emptied.
        val side = requestedSide.takeIf { viewModel.hasSelection.value }
        // Skips the swap when the wanted pane is already shown, so the fragment isn't recreated.
        if (side == shownSide) return
        shownSide = side
        // Objects compared by equality; any other state, such as a PoolStateItem or null, falls to
        // removal.
        when (side) {
            PoolListLeftFragmentViewModel -> replaceFragment(Navigation.createFragment(StationProviderKey, NearbyPoolsRoute.Args(null)), fragmentView.id)
            FavoritesLeftFragmentViewModel -> replaceFragment(Navigation.createFragment(StationFavoritesKey), fragmentView.id)
            else -> remove(fragmentView.id)
        }
    }

    override fun onCameraIdle(cameraState: MapCamera) {
        // Stored first so a later filter change reloads this same area.
        lastBounds = cameraState.bounds
        // Writes the idle position and zoom back to the shared projection.
        sheetViewModel.projection.value = MapProjectionPosition(cameraState.position, cameraState.zoom, null)
        // The visible area drives the pools request.
        viewModel.updateBounds(cameraState.bounds)
    }

    override suspend fun onElementClick(cameraState: MapCamera, marker: MapMarker) {
        // Pins map to pools by exact location equality among Chapter points; a marker that matches
        // none is ignored.
        val pool = viewModel.mapPoints.value.filterIsInstance<Chapter>().firstOrNull { it.location == marker.location } ?: return
        // The shared selected chapter is set before the details load.
        sheetViewModel.selectedChapter.value = pool
        selectPool(pool.id)
    }

    override fun onCancelClick() {
        // Clears the picked place.
        viewModel.selectedLocation.value = null
    }

    /** Opens the place search; the picked place is marked on the map, named in the bar, and the camera fits its area. */
    override fun openSearch() {
        Navigation.from(this).navigateForResult(PlaceRoute, PlaceRoute.Param(PlaceSource.Search), PlaceRoute.PlaceListener { place ->
            viewModel.selectedLocation.value = place
            // Fits the camera to the place's bounds instead of a fixed zoom.
            sheetViewModel.projection.value = MapProjectionBounds(place.bounds)
        })
    }

    /**
     * This and the callbacks below have nothing to do on this screen.
     */
    override fun onCameraMoveStarted(cameraState: MapCamera) = Unit

    override fun onMapLoaded() = Unit

    override fun onMapLongClick(position: LocationModel) = Unit

    override fun onElementSelected(element: MovingMarker) = Unit

    override fun onInfoWindowClick(polyline: PolylineStyle) = Unit

    override fun onReceiptSelected(photo: TimeSpan) = Unit

    override fun onDateClick() = Unit

    override fun onAddClick() = Unit

    override fun onSubmitClick() = Unit

    override fun onDismiss() = Unit

    override fun onRefresh() = Unit

    override fun onRetry() = Unit
}

/**
 * The map under its controls: the search bar, the filters, pool list and favourites buttons, the
 * side panel of [ReportScreen] while one is chosen, the position and discounts buttons, the legend.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun SearchMapScreen(viewModel: SearchMapViewModel, host: SearchMapFragment) {
    // Read as state so the layout recomposes when a pane opens or closes. Width example: if half
    // the screen converts to 540 dp, the pane is capped at 375 dp; at 200 dp it stays 200 dp.
    val hasSide = viewModel.hasSelection.collectAsState().value
    // The side panel takes the width ReportScreen gives its container.
    val sideWidth = if (hasSide) min(375f, intToDp(ScreenUtils.screenWidth / 2).value) else 0f
    // The map fills the box underneath, and the row of controls is drawn over it.
    Box(Modifier.fillMaxSize()) {
        // The fragment receives the map's callbacks.
        MapUI(Modifier.fillMaxSize(), viewModel = viewModel.formState, listener = host)
        Row(Modifier.fillMaxSize()) {
            // ReportScreen is still composed at zero width when no pane is chosen.
            Box(Modifier.width(sideWidth.dp).fillMaxHeight()) { ReportScreen(viewModel, host) }
            // Controls take the width left beside the pane.
            Column(Modifier.weight(1f).padding(16.dp)) {
                SearchBar(Modifier.fillMaxWidth().height(48.dp), viewModel, host)
                Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The plain filter button opens filters without jumping to savings.
                    showFilterButton(viewModel) { host.openFilters(false) }
                    // The pool list and favourites buttons toggle their own pane.
                    showSections(viewModel = viewModel) { host.toggleSide(PoolListLeftFragmentViewModel) }
                    showList(viewModel = viewModel) { host.toggleSide(FavoritesLeftFragmentViewModel) }
                }
                // Pushes the position, results and legend controls to the bottom.
                Spacer(Modifier.weight(1f))
                showAnimatedSheet(viewModel = viewModel) { host.showMyPosition() }
                // The results button opens filters scrolled to the savings section.
                showResults(viewModel = viewModel) { host.openFilters(true) }
                showChips(Modifier.padding(top = 8.dp), viewModel) { host.openLegend() }
            }
        }
    }
}
