package com.lorravo.feature.auto.home

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.car.app.CarContext
import androidx.car.app.OnDoneCallback
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.Session
import androidx.car.app.model.DurationSpan
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.model.LocationModel
import app.session.signedInUser
import app.util.helpers.toFavoriteFileEntry
import com.lorravo.multiplatform.api.apis.bookmarks.entities.FavoriteEntity
import com.veldedor.location.LocationService
import community.FakeServer
import community.POOL_77
import community.idle
import location.LocationStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Pool 77, Gare Part-Dieu in Lyon, as the pools list gives it. */
private const val POINT_77 = """{"lat":45.76,"lng":4.86,"icon":"pin","pool":{"object_state_id":2,"id":77,"slug":"gare","name":"Gare Part-Dieu","is_always_open":true,
        "is_free":false,"should_check_prices":false,"city":"Lyon","charging_connectors":[],"schedules":[],"country_code":"FR","can_charge_with_chargemap":true,"can_remote_start_charge":false}}"""

/** The sign-in server's anonymous token, which the pools API asks for first. */
private val ANONYMOUS_TOKEN = "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}"""

/** What the car host does when the car connects: binds the app, creates its session and shows its first screen, the car being in Lyon. */
internal fun carHome(): HomeScreen {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LocationService::class.java), LocationService().binder)
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    LocationStore.currentLocation.value = LocationModel(45.76, 4.86)
    val session = Robolectric.setupService(AutoService::class.java).onCreateSession()
    CarContext::class.java.getDeclaredMethod("attachBaseContext", Context::class.java, Configuration::class.java)
        .apply { isAccessible = true }.invoke(session.carContext, app, Configuration(app.resources.configuration))
    Session::class.java.getDeclaredMethod("handleLifecycleEvent", Lifecycle.Event::class.java)
        .apply { isAccessible = true }.invoke(session, Lifecycle.Event.ON_CREATE)
    val home = session.onCreateScreen(Intent())
    session.carContext.getCarService(ScreenManager::class.java).push(home)
    ShadowLooper.idleMainLooper()
    return home as HomeScreen
}

/** The rows of [screen]'s template, as the host draws them. */
internal fun rows(screen: Screen): List<Row> = when (val template = screen.onGetTemplate()) {
    is PlaceListMapTemplate -> template.itemList?.items.orEmpty()
    is ListTemplate -> template.singleList?.items.orEmpty()
    is SearchTemplate -> template.itemList?.items.orEmpty()
    is PaneTemplate -> template.pane.rows
    else -> emptyList()
}.map { it as Row }

/** Taps [row] as the host does, then lets the screens answer. */
internal fun tap(row: Row) {
    row.onClickDelegate!!.sendClick(object : OnDoneCallback {})
    idle()
}

internal fun titles(screen: Screen) = rows(screen).map { it.title.toString() }

/** Android Auto, nearby: the home's nearby row lists the pools the server gives around the car's location. */
@RunWith(RobolectricTestRunner::class)
class AutoNearbyTest {
    @Test
    fun theNearbyRowListsThePoolsAroundTheCar() {
        val server = FakeServer(mapOf(ANONYMOUS_TOKEN, "/charging_pools.json" to """{"response":{"content":{"items":[$POINT_77]}}}""")).install()
        val home = carHome()
        tap(rows(home)[2])
        idle()
        assertEquals(listOf("Gare Part-Dieu"), titles(home.screenManager.top))
        assertTrue(server.urls.toString(), server.urls.any { "/charging_pools.json" in it && "45.76" in it })
    }
}

/** Android Auto, favourites: the favourites row lists the signed-in user's pinned pools. */
@RunWith(RobolectricTestRunner::class)
class AutoFavoritesTest {
    @Test
    fun theFavoritesRowListsTheUsersPinnedPools() {
        val server = FakeServer(emptyMap()).install()
        val bookmark = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
            .decodeFromString(FavoriteEntity.serializer(), """{"id":5,"date":"2026-12-15T09:00:00+00:00","location":$POINT_77}""")
        server.signIn(signedInUser(7, "Lyon").copy(favorites = listOfNotNull(bookmark.toFavoriteFileEntry(app.result.ImageFormat.SVG))))
        val home = carHome()
        tap(rows(home)[0])
        assertEquals(listOf("Gare Part-Dieu"), titles(home.screenManager.top))
    }
}

/** Android Auto, saved trips: the saved trips row lists the user's trips from the server, and a trip opens its stops, a charge stop with the drive before it and its battery on arrival and on leaving. */
@RunWith(RobolectricTestRunner::class)
class AutoSavedTripsTest {
    private val trip = """{"request":{"departure":{"title":"Paris","subtitle":"France","coordinates":{"latitude":48.85,"longitude":2.35},"energy":80},
        "arrival":{"title":"Lyon","subtitle":"France","coordinates":{"latitude":45.76,"longitude":4.83},"energy":20},"use_tolls":true,"use_highways":true,"instructions":[]},
        "response":{"id":"trip-1","instructions":[{"kind":"departure","title":"Paris","subtitle":"France","coordinates":{"latitude":48.85,"longitude":2.35},"energy":{"percent":80,"value":40.0}},
        {"kind":"route","distance":310000,"travel_time":10800,"polyline":""},
        {"kind":"charge","requested_by_user":true,"coordinates":{"latitude":47.02,"longitude":4.84},"duration":1500,"start_energy":{"percent":15,"value":7.5},"end_energy":{"percent":70,"value":35.0},
         "connector":{"type":"combo_type_2","current_type":"dc","icon":"i","power":150.0},"pool":{"id":77,"slug":"beaune","name":"Aire de Beaune","address":{"city":"Beaune"},"icon_url":"i","chargemap_pass_compatible":true}},
        {"kind":"route","distance":155000,"travel_time":5400,"polyline":""},
        {"kind":"arrival","title":"Lyon","subtitle":"France","coordinates":{"latitude":45.76,"longitude":4.83},"energy":{"percent":20,"value":10.0}}]},
        "date_saved":"2026-03-01T10:00:00+00:00","vehicle":{"brand":{"id":1,"name":"Brand"},"model":{"id":2,"name":"Model","is_hybrid":false},"version":{"id":3,"name":"Version"}}}"""

    @Test
    fun theSavedTripsRowListsTheTripsAndATripShowsItsStops() {
        val server = FakeServer(mapOf("/versions/3.json" to """{"content":{"id":3,"name":"Version"}}""", "/" to "[$trip]")).install()
        server.signIn(signedInUser(42, "Paris"))
        val home = carHome()
        tap(rows(home)[1])
        val trips = home.screenManager.top
        assertEquals(1, rows(trips).size)
        tap(rows(trips)[0])
        assertEquals(listOf("Paris", "Aire de Beaune", "Lyon"), titles(home.screenManager.top))
        // the charge stop's battery on arrival and on leaving
        assertTrue(rows(home.screenManager.top)[1].texts.map { it.toString() }.toString(), rows(home.screenManager.top)[1].texts.any { it.toString() == "\uD83D\uDD0B 15% ➜ 70%" })
        // the 3 h drive before it, in seconds
        assertEquals(listOf(10800L), rows(home.screenManager.top)[1].texts[0].spans.map { it.carSpan }.filterIsInstance<DurationSpan>().map { it.durationSeconds })
    }
}

/** Android Auto, search: a place searched from the car opens the pools around it, and a pool its details. */
@RunWith(RobolectricTestRunner::class)
class AutoSearchTest {
    @Test
    fun aSearchedPlaceListsItsPoolsAndAPoolOpensItsDetails() {
        val server = FakeServer(mapOf(
            ANONYMOUS_TOKEN,
            "/places/v1/autocomplete" to """{"features":[{"properties":{"gid":"p2","name":"Lyon","layer":"locality","label":"Lyon, France"},"geometry":{"coordinates":[4.83,45.76]}}]}""",
            "/charging_pools.json" to """{"response":{"content":{"items":[$POINT_77]}}}""",
            "/charging_pools/77" to POOL_77,
        )).install()
        val home = carHome()
        tap(rows(home)[3])
        val search = home.screenManager.top
        (search.onGetTemplate() as SearchTemplate).searchCallbackDelegate.sendSearchSubmitted("Lyon", object : OnDoneCallback {})
        idle()
        assertEquals(listOf("Lyon"), titles(search))
        tap(rows(search)[0])
        val pools = home.screenManager.top
        idle()
        assertEquals(listOf("Gare Part-Dieu"), titles(pools))
        tap(rows(pools)[0])
        assertTrue(server.calls.toString(), "Gare Part-Dieu" in titles(home.screenManager.top))
    }
}

/** Android Auto, filters: a toggle of the filters screen is kept in the car's filters, and the screen shows it on. */
@RunWith(RobolectricTestRunner::class)
class AutoFiltersTest {
    @Test
    fun theFiltersTogglesKeepTheCarsFilters() {
        val home = carHome()
        (home.onGetTemplate() as PlaceListMapTemplate).actionStrip!!.actions[0].onClickDelegate!!.sendClick(object : OnDoneCallback {})
        idle()
        val filters = home.screenManager.top
        val alwaysOpen = rows(filters)[2].toggle!!
        assertEquals(false, alwaysOpen.isChecked)
        alwaysOpen.onCheckedChangeDelegate.sendCheckedChange(true, object : OnDoneCallback {})
        idle()
        assertEquals(true, rows(filters)[2].toggle!!.isChecked)
    }
}
