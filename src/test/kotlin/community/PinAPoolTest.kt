/*
 * Checks that pinning a pool from the pool selector bookmarks it on the server, and that a second
 * tap removes the bookmark. The shared garePartDieuServer map answers the pools query with one
 * pool, id 77. It also answers the bookmark create and delete calls for user 7, bookmark 5;
 * StationPageTest reuses the same map. The test grants location, signs user 7 in, navigates to
 * PoolSelectorRoute, opens the started DalroTixActivity and loads pools around a point in Lyon.
 * After each tap, idle lets the work finish before the last server call and the ReviewStateCache
 * state of pool 77 are compared.
 */
package community

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.model.LocationModel
import app.model2.PinStatus
import app.session.ReviewStateCache
import app.session.signedInUser
import checkin.CheckinReferrer
import com.lorravo.feature.pool.selector.presentation.DalroTixActivity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.ContributeAction
import route.PoolSelectorRoute

/** The server of the favourites tests: one pool, Gare Part-Dieu (77), around Lyon, and user 7's bookmark 5 of it. */
private const val point = """{"lat":45.76,"lng":4.86,"icon":"pin","pool":{"object_state_id":2,"id":77,"slug":"gare","name":"Gare Part-Dieu","is_always_open":true,
        "is_free":false,"should_check_prices":false,"city":"Lyon","charging_connectors":[],"schedules":[],"country_code":"FR","can_charge_with_chargemap":true,"can_remote_start_charge":false}}"""
/**
 * The POST answer carries id 5, the same id as in the DELETE path the test expects once the pool
 * is unpinned; both answers embed the same point JSON.
 */
internal val garePartDieuServer = mapOf(
        "/charging_pools.json" to """{"response":{"content":{"items":[$point]}}}""",
        "/v2/users/7/bookmarks/5" to "{}",
        "/v2/users/7/bookmarks" to """{"id":5,"date":"2026-12-15T09:00:00+00:00","location":$point}""",
    )

/** Favourites: the pin button of a pool in the selector pins it on the server, and a second tap unpins it. */
@RunWith(RobolectricTestRunner::class)
class PinAPoolTest {
    // The server is installed when the test instance is constructed, so its routes exist before
    // any activity in the test asks for them.
    private val server = FakeServer(garePartDieuServer).install()

    @Test
    fun thePinButtonPinsAndUnpinsThePool() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val user = signedInUser(7, "Lyon")
        server.signIn(user)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(PoolSelectorRoute, PoolSelectorRoute.Args(user, ContributeAction.Checkin, CheckinReferrer.Contribute_Toggle), false)
        val selector = open(DalroTixActivity::class.java, shadowOf(host).nextStartedActivity)
        selector.presenter.loadPoolsAround(LocationModel(45.76, 4.83))
        idle()
        // Being a lambda, it re-reads the presenter's lists on every call, so the second tap uses
        // the item as it stands after the first one.
        val pin = { (selector.presenter.poolItems.value!!.single().headerViewModel.items.value.single()).onClick() }

        pin()
        idle()
        // The expected body is JSON pretty-printed with a four-space indent, so any change in how
        // the body is formatted breaks this exact match.
        assertEquals("POST /v2/users/7/bookmarks {\n    \"pool_id\": 77\n}", server.calls.last())
        // The cache state for id 77 moves to ON after the POST and back to OFF after the DELETE,
        // checked right after each idle.
        assertEquals(PinStatus.ON, ReviewStateCache.getState(77).value)
        pin()
        idle()
        assertEquals("DELETE /v2/users/7/bookmarks/5", server.calls.last())
        assertEquals(PinStatus.OFF, ReviewStateCache.getState(77).value)
    }
}
