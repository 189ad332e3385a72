/*
 * Wires the car home screen. Each click listener pushes one car screen onto the home screen's
 * screen manager, and the favorites and saved-trips listeners do so only for a signed-in user.
 * homeModules registers HomeViewModel's factory with Koin on its first read.
 * PermissionClickListener asks for fine location, records the answer in the screen's
 * permissionState and then redraws the screen.
 */
package autohome

import android.Manifest
import androidx.car.app.model.OnClickListener
import app.model.Chapter
import app.model.LocationModel
import app.session.UserSession
import base.BaseViewModel
import com.lorravo.feature.auto.filters.FiltersScreen
import com.lorravo.feature.auto.home.AutoService
import com.lorravo.feature.auto.home.HomeScreen
import com.lorravo.feature.auto.list.FavoritesScreen
import com.lorravo.feature.auto.list.NearbyScreen
import com.lorravo.feature.auto.route.RoutesListScreen
import com.lorravo.feature.auto.search.SearchScreen
import com.norvirio.android.R
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

class HomeViewModel : BaseViewModel()

/** Reading it loads the car home's Koin module, once. */
val homeModules: Unit by lazy { GlobalContext.loadKoinModules(module { factory { HomeViewModel() } }, false) }

class FiltersClickListener(private val screen: HomeScreen) : OnClickListener {
    override fun onClick() = screen.screenManager.push(FiltersScreen(screen.carContext))
}

/** Opens the signed-in user's favorites around [location]; a signed-out user stays on the home screen. */
class FavoritesClickListener(private val screen: HomeScreen, private val location: LocationModel) : OnClickListener {
    override fun onClick() {
        // A signed-out user or a null favorites list returns here without pushing anything.
        val favorites = UserSession.currentUser()?.favorites ?: return
        // Favorites whose point is not a Chapter are dropped, so the list can be shorter than the
        // user's favorites.
        screen.screenManager.push(FavoritesScreen(screen.carContext, location, favorites.mapNotNull { it.point as? Chapter }))
    }
}

class SavedTripsClickListener(private val screen: HomeScreen) : OnClickListener {
    override fun onClick() {
        // A tap from a signed-out user does nothing.
        if (UserSession.currentUser() != null) screen.screenManager.push(RoutesListScreen(screen.carContext))
    }
}

class NearbyClickListener(private val screen: HomeScreen, private val location: LocationModel) : OnClickListener {
    /**
     * The title is resolved with the count 999 rather than a real pool count.
     */
    override fun onClick() = screen.screenManager.push(
        NearbyScreen(screen.carContext, location, 1, screen.getPluralString(R.plurals.charging_pool_nearby_generic_name, 999)),
    )
}

class SearchClickListener(private val screen: HomeScreen) : OnClickListener {
    override fun onClick() = screen.screenManager.push(SearchScreen(screen.carContext))
}

/** Asks for the location permission; once granted the location service is bound again and the rows show. */
class PermissionClickListener(private val screen: HomeScreen) : OnClickListener {
    override fun onClick() = screen.carContext.requestPermissions(listOf(Manifest.permission.ACCESS_FINE_LOCATION)) { granted, _ ->
        screen.permissionState = if (Manifest.permission.ACCESS_FINE_LOCATION in granted) 3 else 2
        if (screen.permissionState == 3) AutoService.rebindLocationService()
        screen.invalidate()
    }
}
