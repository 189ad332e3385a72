/*
 * Covers the route planner form in the home Route tab from start to finish. It checks the form's
 * section labels. It fills the places through the real place-search use case against the fake
 * server and checks that Let's go plans only when both ends are set. It checks the request sent
 * and the steps shown on the map. It then checks that settings applied after the map closes change
 * the next plan. The companion holds the fake server's planner answers and the vehicle, which
 * other tests in this package reuse.
 */
package app.routeplanner

import planner.MapFragment
import app.model.RouteFormSettingsModel
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.model.PlaceDetailsModel
import app.model.UserVehicleModel
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.remote.SubscriptionService
import app.result.ApiResult
import app.route.planner.RoutePlannerFragment
import app.session.signedInUser
import app.usecases.GetPlacesFlowBuilder
import app.usecases.GetPlacesResponse
import app.usecases.RepositoryHolder
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.route.planner.presentation.map.activity.RouteMapActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The route planner's form in the home Route tab: its sections, and "Let's go" planning the places picked through the place search, whose plan shows below the planner map. */
@RunWith(RobolectricTestRunner::class)
class RouteFormTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    /**
     * Builds one autocomplete feature. Its coordinates are written longitude first, then latitude,
     * as GeoJSON orders them.
     */
    private val feature = { id: String, name: String, lat: Double, lng: Double ->
        """{"properties":{"gid":"$id","name":"$name","layer":"locality","label":"$name, France"},"geometry":{"coordinates":[$lng,$lat]}}"""
    }

    /**
     * Twenty rounds of draining the main looper with 25 ms of real sleep between them, so answers
     * from background threads can land.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /** The place search use case's first answer named [name]. */
    private fun search(name: String): PlaceDetailsModel = runBlocking {
        // The use case gets its SubscriptionService from Koin's global context, so it reaches the
        // same installed fake server as the app.
        val useCase = GetPlacesFlowBuilder(RepositoryHolder(GlobalContext.get().get<SubscriptionService>()), name)
        // Only the first emission is read. The cast throws if that emission is not a success.
        val result = flow { useCase(this) }.first() as ApiResult.Success<GetPlacesResponse>
        // Picks the first place whose name matches exactly. The autocomplete answer holds both
        // cities, so each search finds its own.
        result.value.content.filterIsInstance<PlaceDetailsModel>().first { it.name == name }
    }

    @Test
    fun theRouteTabShowsTheFormAndLetsGoPlansThePickedPlaces() {
        val server = FakeServer(PLANNER + ("/places/v1/autocomplete" to """{"features":[${feature("p1", "Paris", 48.85, 2.35)},${feature("p2", "Lyon", 45.76, 4.83)}]}""")).install()
        server.signIn(signedInUser(42, "Paris").copy(vehicles = listOf(UserVehicleModel(VEHICLE, true))))

        compose.onNodeWithTag("hp-ft-route").performClick()
        settle()
        compose.waitForIdle()
        val route = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) as RoutePlannerFragment
        val form = route.childFragmentManager.fragments.single() as RoutePlanFragment
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        val string = { id: Int -> compose.activity.getString(id) }
        // The parameters label is compared in upper case, since that is how it is shown on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf(string(R.string.planner_departure), string(R.string.planner_arrival),
            string(R.string.generic_parameters).uppercase(), string(R.string.generic_settings), string(R.string.saved_trips))))

        form.presenter.setPlace(0, search("Paris"))
        // Without an arrival the form is not planned: Let's go opens no planner map and asks the server for no plan.
        compose.onNodeWithTag("plnP-letsgoBTN").performClick()
        compose.waitForIdle()
        // Draining the whole intent queue here also clears it, so the later lookup finds only the
        // intent started by the second Let's go.
        assertTrue(server.calls.toString(), generateSequence { shadowOf(compose.activity).nextStartedActivity }.none { it.component?.className == RouteMapActivity::class.java.name })
        assertTrue(server.calls.toString(), server.calls.none { it.startsWith("POST /itinerary") })
        form.presenter.setPlace(1, search("Lyon"))
        compose.onNodeWithTag("plnP-letsgoBTN").performClick()
        compose.waitForIdle()

        val started = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == RouteMapActivity::class.java.name }
        val map = Robolectric.buildActivity(RouteMapActivity::class.java, started).setup().get()
        idle()
        // single() requires exactly one plan request. This proves the first, incomplete Let's go
        // sent none.
        val plan = server.calls.single { it.startsWith("POST /itinerary/v1.3") }
        // The request must carry both names, Paris's latitude 48.85 and Lyon's longitude 4.83.
        assertTrue(plan, "Paris" in plan && "Lyon" in plan && "48.85" in plan && "4.83" in plan)

        // The plan shows below the planner map: departure, the charge stop with its charge time and battery levels, arrival.
        compose.waitForIdle()
        // Reads texts from every Compose host under the map's decor view. Nodes without text add
        // nothing, because the default is null and then an empty list.
        val steps = ComposeNodes.hostedNodes(map.window.decorView)
            .flatMap { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
        // The charge step's duration of 1500 s is shown as "25min", and its start and end levels
        // of 15 and 70 percent must appear in the same text.
        assertTrue(steps.toString(), steps.containsAll(listOf("Paris", "Aire de Beaune", "Lyon")) && steps.any { "25min" in it && "15" in it && "70" in it })

        // Back on the form (the map closed), the settings handed back (avoid tolls) are planned again: the next plan asks for a route without tolls.
        (map.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.first { it is MapFragment } as MapFragment).closeScreen()
        // The default advanced settings with only avoidTolls switched on, applied as if handed
        // back from the settings screen.
        val defaults = RouteFormSettingsModel.createDefault(false).advancedSettings
        form.presenter.applySettings(defaults.copy(general = defaults.general.copy(avoidTolls = true)))
        compose.onNodeWithTag("plnP-letsgoBTN").performClick()
        compose.waitForIdle()
        // Launching the second map is what triggers the second plan request.
        Robolectric.buildActivity(RouteMapActivity::class.java, generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == RouteMapActivity::class.java.name }).setup()
        idle()
        val plans = server.calls.filter { it.startsWith("POST /itinerary/v1.3") }
        // Avoiding tolls is sent as its opposite: the first plan asks for "use_tolls": true and
        // the second for "use_tolls": false.
        assertTrue(plans.toString(), plans.size == 2 && "\"use_tolls\": true" in plans[0] && "\"use_tolls\": false" in plans[1])
    }

    /**
     * The companion is internal, so other tests in the module share these answers and the vehicle.
     */
    internal companion object {
        /** The planner's answers for a signed-in user whose default vehicle is [VEHICLE]: an anonymous token, [PLAN] and no alternative. */
        val PLANNER = mapOf(
            "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
            "/vehicle" to """{"planner_compatibility":true}""",
            "/itinerary/v1.3" to PLAN,
            "/versions/3.json" to """{"content":{"id":3,"name":"Version"}}""",
            "/alternative" to """{"itineraries":[]}""",
        )
        /**
         * Version id 3 matches the "/versions/3.json" answer in PLANNER.
         */
        val VEHICLE = Vehicle(VehicleBrandModel(1, "Brand"), VehicleModelModel(2, "Model", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "Version"))
        /**
         * Five instructions: departure at 80 percent, a 310000 m leg of 10800 s, a charge of 1500
         * s from 15 to 70 percent, a 155000 m leg of 5400 s, and arrival at 40 percent.
         */
        const val PLAN = """{"id":"trip-1","instructions":[{"kind":"departure","title":"Paris","subtitle":"France","coordinates":{"latitude":48.85,"longitude":2.35},"energy":{"percent":80,"value":40.0}},
            {"kind":"route","distance":310000,"travel_time":10800,"polyline":""},
            {"kind":"charge","coordinates":{"latitude":47.02,"longitude":4.84},"duration":1500,"start_energy":{"percent":15,"value":7.5},"end_energy":{"percent":70,"value":35.0},
             "connector":{"type":"combo_type_2","current_type":"dc","icon":"i","power":150.0},
             "pool":{"id":77,"slug":"beaune","name":"Aire de Beaune","address":{"city":"Beaune"},"icon_url":"i","chargemap_pass_compatible":true}},
            {"kind":"route","distance":155000,"travel_time":5400,"polyline":""},
            {"kind":"arrival","title":"Lyon","subtitle":"France","coordinates":{"latitude":45.76,"longitude":4.83},"energy":{"percent":40,"value":20.0}}]}"""
    }
}
