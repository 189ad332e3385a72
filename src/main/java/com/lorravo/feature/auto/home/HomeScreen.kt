/*
 * Drives the car home screen from two inputs: the location permission, checked once on creation,
 * and the latest known location. Without permission it shows a message with a parked-only action
 * to request it. With permission it shows a map list that stays loading until a location arrives,
 * then anchors on it and offers favorites, saved trips, nearby and search rows plus a filters
 * action. Updates from the user session and the location store call invalidate, which makes the
 * host ask createTemplate for a fresh template built from the current fields.
 */
package com.lorravo.feature.auto.home

import app.session.UserSession as UserRepository
import android.Manifest
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarLocation
import androidx.car.app.model.ItemList
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Place
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LifecycleOwner
import autohome.FavoritesClickListener
import autohome.FiltersClickListener
import autohome.HomeViewModel
import autohome.NearbyClickListener
import autohome.PermissionClickListener
import autohome.SavedTripsClickListener
import autohome.SearchClickListener
import autohome.homeModules
import carapp.collectIn
import com.lorravo.feature.auto.core.BaseScreen
import com.norvirio.android.R
import kotlinx.coroutines.flow.filterNotNull
import location.LocationStore
import model.XDLocation
import org.koin.core.component.inject
import permissions.hasPermission
import app.core2.ResourceAccess as ResourceHelper
import base.BaseViewModel as XDViewModel

class HomeScreen(carContext: CarContext) : BaseScreen(carContext) {

    // 0 until onCreate; 1 = location permission missing, 2 = permission error, 3 = permission granted
    internal var permissionState = 0
    /**
     * Holds the last non-null location from the store; it stays null until the first one arrives,
     * which keeps the map template loading.
     */
    private var location: XDLocation? = null
    override val viewModel: XDViewModel by inject<HomeViewModel>()

    override fun loadModules() {
        // Reading the lazy property loads the home modules once
        homeModules
    }

    /**
     * The builders below run on every invalidate, so text such as the sign-in notes reflects the
     * user at that moment.
     */
    override fun createTemplate(): Template = when (permissionState) {
        // Reached if a template is asked for before onCreate has set the state.
        0 -> throw UninitializedPropertyAccessException("lateinit property state has not been initialized")
        1 -> {
            MessageTemplate.Builder(ResourceHelper.getString(this, R.string.car_permission_location_content))
                .setTitle(ResourceHelper.getString(this, R.string.car_permission_location_title))
                .setHeaderAction(Action.BACK)
                .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.design_ic_alert_circle)).build())
                .addAction(createPermissionAction())
                .build()
        }

        // Same message as state 1 but with the error text; onCreate itself never sets this value.
        2 -> {
            MessageTemplate.Builder(ResourceHelper.getString(this, R.string.car_permission_location_content_error))
                .setTitle(ResourceHelper.getString(this, R.string.car_permission_location_title))
                .setHeaderAction(Action.BACK)
                .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.design_ic_alert_circle)).build())
                .addAction(createPermissionAction())
                .build()
        }

        3 -> {
            PlaceListMapTemplate.Builder().apply {
                // PlaceListMapTemplate rejects a list while loading and requires one when not
                // loading; tying loading to a null location and setting the list only inside the
                // let keeps the two in step.
                setLoading(location == null)
                setTitle(ResourceHelper.getString(this@HomeScreen, R.string.app_name))
                location?.let { location ->
                    setAnchor(Place.Builder(CarLocation.create(location.latitude, location.longitude)).build())
                    setActionStrip(ActionStrip.Builder().apply {
                        addAction(Action.Builder().apply {
                            setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.design_ic_settings)).build())
                            setOnClickListener(FiltersClickListener(this@HomeScreen))
                            setTitle(ResourceHelper.getString(this@HomeScreen, R.string.generic_filters))
                        }.build())
                    }.build())
                    setItemList(ItemList.Builder().apply {
                        // Favorites
                        addItem(Row.Builder().apply {
                            setTitle(ResourceHelper.getString(this@HomeScreen, R.string.generic_actions_favorites))
                            // A signed-in user with an empty favorites list gets the no-favorites
                            // note; no user, or null favorites, gets the not-connected note; a
                            // non-empty list adds no text.
                            UserRepository.currentUser()?.favorites?.let { favorites ->
                                if (favorites.isEmpty()) addText(ResourceHelper.getString(this@HomeScreen, R.string.no_favorites))
                            } ?: addText(ResourceHelper.getString(this@HomeScreen, R.string.generic_not_conected))
                            setBrowsable(true)
                            // The click listener receives the location captured in this build,
                            // which the next invalidate replaces.
                            setOnClickListener(FavoritesClickListener(this@HomeScreen, location))
                        }.build())

                        // Saved Trips
                        addItem(Row.Builder().apply {
                            setTitle(ResourceHelper.getString(this@HomeScreen, R.string.saved_trips))
                            if (UserRepository.currentUser() == null) addText(ResourceHelper.getString(this@HomeScreen, R.string.generic_not_conected))
                            setBrowsable(true)
                            setOnClickListener(SavedTripsClickListener(this@HomeScreen))
                        }.build())

                        // Nearby
                        addItem(Row.Builder().apply {
                            // The plural form is picked for a fixed count of 999 rather than a
                            // counted number of pools.
                            setTitle(ResourceHelper.getQuantityString(this@HomeScreen, R.plurals.charging_pool_nearby_generic_name, 999))
                            setBrowsable(true)
                            setOnClickListener(NearbyClickListener(this@HomeScreen, location))
                        }.build())

                        // Search
                        addItem(Row.Builder().apply {
                            setTitle(ResourceHelper.getString(this@HomeScreen, R.string.generic_actions_search))
                            setBrowsable(true)
                            setOnClickListener(SearchClickListener(this@HomeScreen))
                        }.build())
                    }.build())
                }
                // Set in both the loading and loaded cases, so the host shows the current location
                // either way.
                setCurrentLocationEnabled(true)
            }.build()
        }

        else -> throw NoWhenBranchMatchedException()
    }

    fun createPermissionAction(): Action = Action.Builder().apply {
        setBackgroundColor(CarColor.PRIMARY)
        setTitle(ResourceHelper.getString(this@HomeScreen, R.string.car_permission_action))
        // Wrapped so the host only runs the permission listener while the car is parked.
        setOnClickListener(ParkedOnlyOnClickListener.create(PermissionClickListener(this@HomeScreen)))
    }.build()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Checked only here, before the first template; for example, a missing fine location
        // permission gives 1 and the message template.
        permissionState = if (!hasPermission(carContext, Manifest.permission.ACCESS_FINE_LOCATION)) 1
        else 3

        // Only non-null users trigger a rebuild, so a sign-in or user update refreshes the rows
        // while a null emission does not.
        collectIn(UserRepository.userFlow.filterNotNull(), this) {
            invalidate()
        }

        collectIn(LocationStore.currentLocation, this) { newLocation ->
            if (newLocation != null) {
                location = newLocation
                invalidate()
            }
        }
    }
}
