/*
 * Runs a map screen by wiring a fragment-scoped HomeMapVM to buttons, a bottom-sheet card and a
 * Google map. Bindings go both ways: processDownBindings pushes view-model state into button
 * visibility and selection, and processUpBindings sends clicks back to the view model. Observers
 * that need the map, and the location tracker, are registered only after getMapAsync delivers the
 * map, which processView starts through setupMapView. The view model's pools object holds the
 * shared state: its selected pool, route, markers, filters, visible area and camera requests all
 * feed the map.
 */
package com.norvirio.android.core.home.find.map

import android.Manifest
import android.arch.lifecycle.ViewModelProviders
import com.lorravo.androcket_extensions.applyFont
import com.lorravo.androcket_extensions.applyStatusBar
import com.lorravo.androcket_extensions.asDimension
import com.lorravo.androcket_extensions.asString
import com.lorravo.androcket_extensions.bind
import com.lorravo.androcket_extensions.checkPermission
import com.lorravo.androcket_extensions.isNull
import com.lorravo.androcket_extensions.nullSafe
import com.lorravo.androcket_extensions.observeChanges
import com.lorravo.androcket_extensions.observeNonNull
import com.lorravo.androcket_extensions.or
import com.lorravo.androcket_extensions.releaseMemory
import com.lorravo.androcket_extensions.safeRun
import com.lorravo.androcket_extensions.setVisible
import com.lorravo.androcket_framework.PushFragmentEvent
import com.lorravo.androcket_framework.RocketVM
import com.lorravo.androcket_framework.wizard.Wizard
import com.lorravo.androcket_framework.wizard.WizardStep
import com.lorravo.androcket_ui.BottomSheetItem
import com.norvirio.android.R
import com.norvirio.android.base.BaseActivity
import com.norvirio.android.base.BaseMapFragment
import com.norvirio.android.core.home.find.routeDetails.RouteDetailsFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.synthetic.main.fragment_vellevik_map.*
import shared.domain.data.model.routing.directions.result.Route

class HomeMapFragment :
        BaseMapFragment<HomeMapVM>() {

    companion object {
        fun newInstance(): HomeMapFragment {
            return HomeMapFragment()
        }
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so the same HomeMapVM
     * instance survives configuration changes and every VM access here shares its state.
     */
    override val VM: HomeMapVM by lazy {
        ViewModelProviders.of(this).get(HomeMapVM::class.java)
    }

    override var layoutRes: Int = R.layout.fragment_vellevik_map

    override val isTopBarEnabled: Boolean = true

    override val isRefreshable: Boolean? = true

    override val navigationIconRes: Int? = R.drawable.ic_close

    override fun getTitleRes(): Int {
        return VM.titleRes()
    }

    override fun getWizard(): Wizard {
        // listOfNotNull drops the null branch, so the wizard has three steps for users without a
        // pass and four for users with one; a null user profile counts as having no pass.
        return Wizard(listOfNotNull(
                WizardStep(btn_homeMap_help, "",
                        R.string.wizard_map_legend.asString(), R.dimen.radiusRound.asDimension(),
                        spacingRes = R.dimen.spacingS.asDimension()),
                WizardStep(btn_homeMap_search, "",
                        R.string.wizard_map_search.asString(), R.dimen.radiusRound.asDimension(),
                        spacingRes = R.dimen.spacingS.asDimension()),
                WizardStep(btn_homeMap_filter, "",
                        R.string.wizard_map_filter.asString(), R.dimen.radiusRound.asDimension(),
                        spacingRes = R.dimen.spacingS.asDimension()),
                // The pass step is only shown to users who have a pass
                if (VM.userProfile().value?.hasPass() == true) {
                    WizardStep(btn_homeMap_pass, "",
                            R.string.wizard_map_chargemapPass.asString(),
                            R.dimen.radiusRound.asDimension(),
                            spacingRes = R.dimen.spacingS.asDimension())
                } else {
                    null
                }
        ))
    }

    override fun isMapVisibleFlag(): Boolean = VM.isMapVisible()

    override fun getBottomSheetItems(): List<BottomSheetItem> = listOf(
            attributes().create("feature_routeDetails",
                    { R.string.vellevik_routeDirections },
                    { R.drawable.ic_directions })
    )

    override fun processDownBindings() {
        VM.passVisible().observeChanges(aac) {
            btn_homeMap_pass.setVisible(it)
        }
        // The card is shown whenever a visible area is set and hidden while it is null.
        VM.pools().visibleArea().observeChanges(aac) {
            bottomsheet_homeMap_card.setVisible(it != null)
        }
        VM.listVisible().observeChanges(aac) {
            btn_homeMap_list.setVisible(it)
        }
        VM.favoritesVisible().observeChanges(aac) {
            btn_homeMap_favorites.setVisible(it)
        }
        VM.filterActive().observeChanges(aac) {
            btn_homeMap_filter.isSelected = it
        }
        VM.locateVisible().observeChanges(aac) {
            btn_homeMap_locate.setVisible(it)
        }
    }

    override fun processUpBindings() {
        btn_homeMap_pass.bind {
            VM.onPassClicked()
        }
        btn_homeMap_list.bind {
            VM.onListClicked()
        }
        btn_homeMap_favorites.bind {
            VM.onFavoritesClicked()
        }
        btn_homeMap_locate.bind {
            enableMyLocation()
        }
        btn_homeMap_help.bind {
            VM.onHelpClicked()
        }
        btn_homeMap_filter.bind {
            VM.onFilterClicked()
        }
        btn_homeMap_search.bind {
            VM.onSearchClicked()
        }
        bottomsheet_homeMap_card.bind {
            VM.onCardClicked()
        }
        btn_talreTor_distance.bind {
            showDirections()
        }
    }

    override fun processView() {
        text_talreTor_name.applyFont()
        bottomsheet_homeMap_card
                .setupBehavior({ R.dimen.bottomsheetMapHeight.asDimension() }, {
                    VM.onCardStateChanged(it)
                })
        setupMapView()
    }

    override fun onItemClicked(item: BottomSheetItem) {
        // Only an item whose id is 0 does anything; it opens route details for the selected route
        // and does nothing when no route is selected.
        if (item.id == 0L) {
            VM.pools().selectedRoute().value?.let {
                onEvent(PushFragmentEvent(RouteDetailsFragment.newInstance(it)))
            }
        }
    }

    override fun onDestroyView() {
        // This stops the tracker that bindLocation started, before the view is torn down.
        VM.locationTracker().stop()
        releaseMemory(level = 1)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // MapView must receive lifecycle calls from its host; mapView may be null here, and the
        // call is wrapped in safeRun.
        safeRun {
            mapView?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        safeRun {
            mapView?.onResume()
        }
    }

    // Bindings that need the map to be ready
    private fun bindMap() {
        // Any change in map settings re-applies the my-location layer against the current
        // permission state.
        VM.mapSettings().changes().observeChanges(aac, 1) {
            enableMyLocation()
        }
        VM.pools().cameraRequests().observeChanges(aac) { request ->
            map?.moveCamera(request.toCameraUpdate())
        }
        VM.pools().selectedPool().observeNonNull(aac) {
            moveCameraTo(it.latLng)
        }
        VM.cameraUpdates().observeChanges(aac) {
            map?.animateCamera(it)
        }
        VM.pools().visibleArea().observeChanges(aac) {
            map?.moveCamera(it)
        }
        // GoogleMap.clear() removes every marker and also any route polyline drawn by showRoute,
        // so each new marker list replaces everything on the map.
        VM.pools().markers().observeChanges(aac) { markers ->
            map?.let { googleMap ->
                googleMap.clear()
                markers.forEach { googleMap.addMarker(it) }
            }
        }
        VM.pools().selectedRoute().observeNonNull(aac) {
            showRoute(it)
        }
        // A change of the current filter reloads the pools.
        VM.pools().filters().current().observeChanges(aac) {
            VM.pools().reload()
        }
    }

    private fun bindLocation() {
        // Each time the tracker callback fires, the my-location layer is re-applied.
        VM.locationTracker().start(this) {
            enableMyLocation()
        }
    }

    private fun enableMyLocation() {
        // The layer follows the fine-location permission: it turns on when granted and off when
        // denied or revoked, and nothing happens while map is null.
        map?.isMyLocationEnabled = activity.checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun setupMapView() {
        // bindMap and bindLocation run only inside this callback, once the map has been delivered.
        mapView?.getMapAsync {
            bindMap()
            bindLocation()
        }
    }

    private fun showDirections() {
        val pool = VM.pools().selectedPool().value
        // Directions start only when a pool is selected. The host activity must be a BaseActivity
        // or the cast throws, and the directions intent is launched from the
        // withLocationPermission callback.
        if (pool != null) {
            (activity as BaseActivity<out RocketVM>).withLocationPermission {
                startActivity(pool.directionsIntent())
            }
        }
    }

    private fun moveCameraTo(lng: LatLng) {
        // Camera moves are posted to the pools' cameraRequests instead of being applied here, and
        // the cameraRequests observer in bindMap then calls moveCamera. The zoom is the map's
        // current zoom, or 0 when there is no map or camera position, before or(14F) is applied.
        VM.pools().cameraRequests().post(CameraMoveRequest(lng,
                (map?.cameraPosition?.zoom ?: 0F).or(14F)))
    }

    private fun showRoute(route: Route) {
        // The status bar is refreshed with the title and map-visibility flag, and the app bar's
        // visibility follows route.isNull(). After that, nullSafe either clears the map or draws
        // the route's polyline.
        activity.applyStatusBar(getTitleRes(), isMapVisibleFlag())
        appBarLayout?.setVisible(route.isNull())
        route.nullSafe({
            map?.clear()
        }, {
            map?.addPolyline(it.toPolylineOptions())
        })
    }
}
