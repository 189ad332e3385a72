package com.lorravo.feature.pool.prices

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.model.UserVehicleModel
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.session.signedInUser
import com.lorravo.feature.pool.details.presentation.PoolDetailsRouteTest
import community.FakeServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The cost simulator: from the Map tab's pool preview, the prices sheet's "Simulate my charge" opens it, and another connector picked there is estimated again. */
@RunWith(RobolectricTestRunner::class)
class CostSimulatorTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(costSimulatorAnswers).install()

    @Test
    fun theSimulatorOpensFromThePricesSheetAndEstimatesAnotherConnector() {
        val (_, simulator) = openCostSimulator(server, compose)
        pickType2(simulator, server, compose)
        // the simulator shows the Type 2 connector and the estimate the server gave for it
        val shown = ComposeNodes.hostedNodes(simulator.window.decorView).map { it.text() }
        assertTrue(shown.toString(), shown.any { "22 kW max" in it } && "12.60 €" in shown)
    }
}

/** Pool 77's Combo (71) and Type 2 (73) connectors are live ones; the simulator's GET (compatibility) and POST (estimate) share a path. */
internal val costSimulatorAnswers = community.garePartDieuServer + PoolDetailsRouteTest.answers + mapOf(
    "/v2/pools/77" to PoolDetailsRouteTest.answers.getValue("/v2/pools/77").replace("\"id\":71,", "\"id\":71,\"evse_id\":1,").replace("\"id\":73,", "\"id\":73,\"evse_id\":3,"),
    "/charges" to """{"is_vehicle_compatible":true,"connector_compatibility":[{"connector_id":71,"evse_id":1,"is_vehicle_compatible":true,"has_price_duration":false,
        "is_price_computable":true},{"connector_id":73,"evse_id":3,"is_vehicle_compatible":true,"has_price_duration":false,"is_price_computable":true}],
        "start_date":"2026-12-15T10:00:00+00:00","end_date":"2026-12-15T10:40:00+00:00","energy":28000.0,"amount":{"amount":1260,"currency":"EUR"},
        "components":[{"type":"ENERGY","price":{"amount":1160,"currency":"EUR"}},{"type":"MARGIN","price":{"amount":100,"currency":"EUR"}}]}""",
)

internal fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

/** Opens what [activity] started last (the sheets' windows take no focus under Robolectric, so they are not launched through a scenario). */
private fun next(activity: Activity): Activity {
    val started = shadowOf(activity).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup().get()
}

/** Taps the clickable node holding the first text of [activity]'s window that [matches], once it shows. */
private fun tapText(activity: Activity, compose: ComposeTestRule, matches: (String) -> Boolean) {
    var node: SemanticsNode? = null
    repeat(50) { if (node == null) { community.pass(200, compose); node = ComposeNodes.hostedNodes(activity.window.decorView).firstOrNull { matches(it.text()) } } }
    generateSequence(node ?: throw AssertionError(ComposeNodes.hostedNodes(activity.window.decorView).map { it.text() }.toString())) { it.parent }
        .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    community.pass(500, compose)
}

/**
 * Signed in with a vehicle: Map tab → the pool list → pool 77's preview → "See the rates"; once the estimate of the Combo
 * connector is in, the button under it ("Simulate my charge") opens the simulator. Gives the prices sheet and the simulator.
 */
internal fun openCostSimulator(server: FakeServer, compose: ComposeTestRule): Pair<Activity, Activity> {
    val vehicle = Vehicle(VehicleBrandModel(1, "Brand"), VehicleModelModel(2, "Model", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "Version"))
    server.signIn(signedInUser(7, "Lyon").copy(vehicles = listOf(UserVehicleModel(vehicle, true))))
    val home = community.openFromMapList("Gare Part-Dieu")
    tapText(home, compose) { it == "See the rates" }
    val prices = next(home)
    tapText(prices, compose) { it == "Simulate my charge" }
    return prices to next(prices)
}

/** In the simulator, the Combo connector's row ("50 kW max") opens the picker, whose Type 2 ("22 kW max") is estimated (POST /charges for evse 3). */
internal fun pickType2(simulator: Activity, server: FakeServer, compose: ComposeTestRule) {
    tapText(simulator, compose) { "50 kW max" in it }
    val picker = next(simulator)
    tapText(picker, compose) { "22 kW max" in it }
    val estimate = Regex("\"connector_id\":\\s*73")
    compose.waitUntil(10_000) { synchronized(server.calls) { server.calls.any { it.startsWith("POST /charges") && estimate in it } } }
    assertTrue(server.calls.toString(), server.calls.any { it.startsWith("POST /charges") && "\"evse_id\":3" in it.replace(" ", "") })
    community.pass(500, compose)
}
