/*
 * Checks that the vehicle row on the route form lets the user switch vehicles and that the plan
 * uses the vehicle picked. A user with two vehicles is signed in; the first is the default and is
 * shown at first. Tapping the row opens the user's vehicles list, where the test clicks the button
 * that follows the second vehicle's name. Back on the form, the second vehicle's text must replace
 * the first. A plan launched from the form must then send the second vehicle's version id, 31.
 */
package app.routeplanner

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.LocationModel
import app.model.PlaceDetailsModel
import app.model.SearchQuery
import app.model.UserVehicleModel
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.route.planner.RoutePlannerFragment
import app.session.signedInUser
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.route.planner.presentation.map.activity.RouteMapActivity
import com.lorravo.feature.user.vehicle.presentation.UserVehiclesActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import community.shown
import community.tap
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The route form's vehicle row: a tap opens the user's vehicles, the vehicle picked there shows on the form, and Let's go plans with it. */
@RunWith(RobolectricTestRunner::class)
class RouteFormVehicleTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
        .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /**
     * Builds a place whose search query starts and ends at the given location, so the form can
     * plan without a place search.
     */
    private fun place(name: String, at: LocationModel) = PlaceDetailsModel(name, name, null, at, SearchQuery(at, at))

    @Test
    fun theVehicleRowPicksTheVehicleThatIsPlanned() {
        // The version answer is for id 31, the second vehicle's version, which the form loads once
        // that vehicle is picked.
        val server = FakeServer(mapOf(
            "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
            "/vehicle" to """{"planner_compatibility":true}""",
            "/itinerary/v1.3" to RouteFormTest.PLAN,
            "/versions/31.json" to """{"content":{"id":31,"name":"77 kWh"}}""",
            "/alternative" to """{"itineraries":[]}""",
            "/v2/users/42.json" to "{}",
        )).install()
        val peugeot = Vehicle(VehicleBrandModel(1, "Peugeot"), VehicleModelModel(2, "e-208", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(21, "50 kWh"))
        val kia = Vehicle(VehicleBrandModel(4, "Kia"), VehicleModelModel(5, "EV6", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(31, "77 kWh"))
        // The first vehicle is flagged as the default (true), so the form starts with it and the
        // second (false) must be picked.
        server.signIn(signedInUser(42, "Paris").copy(vehicles = listOf(UserVehicleModel(peugeot, true), UserVehicleModel(kia, false))))

        compose.onNodeWithTag("hp-ft-route").performClick()
        idle()
        compose.waitForIdle()
        // A vehicle's row text is brand and model, a line break, then the version name.
        assertTrue(texts().toString(), "Peugeot e-208\n50 kWh" in texts())
        // The vehicle row's tap opens the user's vehicles
        var row = compose.onNodeWithText("Peugeot e-208", substring = true).fetchSemanticsNode()
        // Climbs to the nearest ancestor with a click action, and throws if there is none.
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        row.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val started = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == UserVehiclesActivity::class.java.name }
        val list = Robolectric.buildActivity(UserVehiclesActivity::class.java, started).setup().get()
        // The Kia's row: its button (after its name) picks it
        val nodes = shown(list, compose)
        val kiaRow = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Kia EV6") } }
        // indexOfFirst returns -1 when no text starts with the second vehicle's name. Every text
        // shown is listed as the message.
        assertTrue(nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty() }.toString(), kiaRow >= 0)
        // The first clickable node after the second vehicle's name is taken to be its pick button.
        nodes.drop(kiaRow + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Back on the form, the Kia shows in the vehicle row, and Let's go plans with it
        val form = (compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) as RoutePlannerFragment).childFragmentManager.fragments.single() as RoutePlanFragment
        val formTexts = shown(compose.activity, compose).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // Only the picked vehicle's text may remain on the form.
        assertTrue(formTexts.toString(), "Kia EV6\n77 kWh" in formTexts && "Peugeot e-208\n50 kWh" !in formTexts)
        form.presenter.setPlace(0, place("Paris", LocationModel(48.85, 2.35)))
        form.presenter.setPlace(1, place("Lyon", LocationModel(45.76, 4.83)))
        tap(compose.activity, compose.activity.getString(R.string.generic_lets_go), compose)
        // Launching the map activity sends the plan request checked below.
        Robolectric.buildActivity(RouteMapActivity::class.java, generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == RouteMapActivity::class.java.name }).setup()
        idle()
        val plan = server.calls.single { it.startsWith("POST /itinerary/v1.3") }
        // The plan must name version 31, the picked vehicle's version, rather than 21.
        assertTrue(plan, "\"vehicle_version_id\": 31" in plan)
    }
}
