/*
 * Checks that StationRoute opens a PoolListActivity whose NearbyPoolsFragment lists the server's
 * one pool, 77. It also checks that pressing that pool's pin item posts a bookmark, and that
 * pressing it again deletes the bookmark. It reuses garePartDieuServer, with location granted and
 * user 7 signed in. The presenter comes from the single NearbyPoolsFragment in the activity's
 * fragment manager.
 */
package community

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.pool.nearby.NearbyPoolsFragment
import app.session.signedInUser
import com.lorravo.feature.pool.list.presentation.PoolListActivity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.StationRoute

/** The station page: StationRoute opens the nearby pools list with the server's pools, and its pin button bookmarks one and unbookmarks it. */
@RunWith(RobolectricTestRunner::class)
class StationPageTest {
    private val server = FakeServer(garePartDieuServer).install()

    @Test
    fun theStationPageListsThePoolsAndPinsOne() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        server.signIn(signedInUser(7, "Lyon"))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(StationRoute)
        val page = Robolectric.buildActivity(PoolListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        val list = page.supportFragmentManager.fragments.filterIsInstance<NearbyPoolsFragment>().single().getPresenter()
        assertEquals(listOf(77L), list.poolList.value.map { it.id })

        // The pin item is looked up again before each press, so the second press uses the list as
        // it stands after the first.
        list.pins.value.single().headerViewModel.items.value.single().onClick()
        idle()
        assertEquals("POST /v2/users/7/bookmarks {\n    \"pool_id\": 77\n}", server.calls.last())
        list.pins.value.single().headerViewModel.items.value.single().onClick()
        idle()
        assertEquals("DELETE /v2/users/7/bookmarks/5", server.calls.last())
    }
}
