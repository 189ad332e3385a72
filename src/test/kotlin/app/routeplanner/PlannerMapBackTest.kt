/*
 * Checks that pressing system back on the planner map, with nothing selected, closes the map and
 * drops the plan. The test signs in a user whose default vehicle is the shared planner vehicle. It
 * opens the Route tab, fills both places directly through the form's presenter and taps Let's go.
 * It then builds the map activity by hand from the intent the home activity recorded. The shared
 * StateHolder state is first checked to be non-null, so that finding it null after back shows the
 * plan was cleared.
 */
package app.routeplanner

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.model.LocationModel
import app.model.PlaceDetailsModel
import app.model.SearchQuery
import app.model.UserVehicleModel
import app.route.planner.RoutePlannerFragment
import app.session.signedInUser
import app.state.StateHolder
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.route.planner.presentation.map.activity.RouteMapActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import community.tap
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The system back on the planner map with nothing selected closes it: the plan is cleared and the Route tab's form is left. */
@RunWith(RobolectricTestRunner::class)
class PlannerMapBackTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    /**
     * Builds a place with the same text as its name and label, and a search query whose two ends
     * are both the given location, so no place search is needed.
     */
    private fun place(name: String, at: LocationModel) = PlaceDetailsModel(name, name, null, at, SearchQuery(at, at))

    @Test
    fun backWithNothingSelectedClosesThePlannerMap() {
        val server = FakeServer(RouteFormTest.PLANNER).install()
        server.signIn(signedInUser(42, "Paris").copy(vehicles = listOf(UserVehicleModel(RouteFormTest.VEHICLE, true))))

        compose.onNodeWithTag("hp-ft-route").performClick()
        idle()
        // The Route tab's planner fragment sits in fragmentContainer1. Its only child must be the
        // form, because single() throws if there are zero children or more than one.
        val route = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) as RoutePlannerFragment
        val form = route.childFragmentManager.fragments.single() as RoutePlanFragment
        form.presenter.setPlace(0, place("Paris", LocationModel(48.85, 2.35)))
        form.presenter.setPlace(1, place("Lyon", LocationModel(45.76, 4.83)))
        tap(compose.activity, compose.activity.getString(R.string.generic_lets_go), compose)
        // Robolectric records started intents without launching them. Reading the queue until the
        // first RouteMapActivity intent skips any other activities started before it.
        val started = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == RouteMapActivity::class.java.name }
        val map = Robolectric.buildActivity(RouteMapActivity::class.java, started).setup().get()
        idle()
        // The server's recorded calls are the failure message, so a missing plan shows which
        // requests were made.
        assertNotNull(server.calls.toString(), StateHolder.state.value)

        map.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(map.isFinishing)
        assertNull(StateHolder.state.value)
        // Back must close only the map. The home activity stays alive and the form is resumed
        // again.
        assertTrue(!compose.activity.isFinishing && form.isResumed)
    }
}
