/*
 * Opens pool 77's details as a signed-in driver with an EV, follows "See the rates" to the prices
 * sheet and checks the estimate its presenter holds. The answerFirst hook passed to openDetails
 * overrides three answers. Pool 77's JSON gets an evse_id on connector 71, the GET /charges
 * compatibility answer records each URL it serves, and every other /charges request, the estimate,
 * gets the price body. All other paths fall back to PoolDetailsRouteTest.answers.
 */
package com.lorravo.feature.pool.prices

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import app.model.UserVehicleModel
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.session.signedInUser
import com.lorravo.feature.pool.details.presentation.PoolDetailsRouteTest
import com.lorravo.feature.pool.prices.presentation.prices.PricesBottomSheet
import io.ktor.http.HttpMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pool's rates: from its details, "See the rates" opens the prices sheet, which shows what the charge simulator prices for the driver's vehicle. */
@RunWith(RobolectricTestRunner::class)
class PoolRatesTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theRatesShowTheSimulatorsPriceForTheDriversVehicleAtThePool() {
        val vehicle = Vehicle(VehicleBrandModel(1, "Brand"), VehicleModelModel(2, "Model", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "Version"))
        // The driver is user 7 with this EV as the single vehicle in their list.
        val driver = signedInUser(7, "Lyon").copy(vehicles = listOf(UserVehicleModel(vehicle, true)))
        // Only the URLs of GET /charges requests are recorded, through also on the compatibility
        // answer.
        val sent = mutableListOf<String>()
        // The branch order matters. The pool path is checked first, non-/charges paths return null
        // so the defaults apply, and among /charges requests only GET gets the compatibility body.
        val details = PoolDetailsRouteTest.openDetails(compose, driver) { request ->
            // connector 71 is a live one (it has an EVSE), which the simulator prices
            if ("/v2/pools/77" in request.url.encodedPath) PoolDetailsRouteTest.answers.getValue("/v2/pools/77").replace("\"id\":71,", "\"id\":71,\"evse_id\":1,")
            else if ("/charges" !in request.url.encodedPath) null
            else if (request.method == HttpMethod.Get) """{"is_vehicle_compatible":true,"connector_compatibility":[{"connector_id":71,"evse_id":1,
                "is_vehicle_compatible":true,"has_price_duration":false,"is_price_computable":true}]}""".also { sent += request.url.toString() }
            else """{"start_date":"2026-12-15T10:00:00+00:00","end_date":"2026-12-15T10:40:00+00:00","energy":28000.0,
                "amount":{"amount":1260,"currency":"EUR"},"components":[{"type":"ENERGY","price":{"amount":1160,"currency":"EUR"}},
                {"type":"MARGIN","price":{"amount":100,"currency":"EUR"}}]}"""
        }
        // Invokes the node's OnClick semantics action.
        compose.onNodeWithText("See the rates").performSemanticsAction(SemanticsActions.OnClick)
        PoolDetailsRouteTest.settle(compose)

        var opened: android.content.Intent? = null
        details.onActivity { opened = shadowOf(it).nextStartedActivity }
        assertEquals(PricesBottomSheet::class.java.name, opened!!.component!!.className)
        // The sheet is built from the captured intent, so it receives the extras the details
        // screen sent.
        val sheet = Robolectric.buildActivity(PricesBottomSheet::class.java, opened).setup().get()
        // The sheet's overlay lays out nothing under Robolectric: its rates page reads the estimate from this state.
        val results = sheet.presenter.costSimulationResults
        // Polls up to 100 times: while the cost still resolves to "-", the main looper is idled
        // and the test sleeps 50 ms, which allows roughly 5 s for the estimate to arrive.
        repeat(100) { if (results.value.cost.value.resolve(sheet) == "-") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        // The amount 1260 in EUR is shown as "12.60 €", and the energy 28000.0 is shown as "28.0
        // kWh".
        assertEquals("12.60 €", results.value.cost.value.resolve(sheet))
        assertEquals("28.0 kWh", results.value.energy.value.resolve(sheet))
        // The check holds only if at least one compatibility GET was made and every one of them
        // carried pool_id=77 in its URL.
        assertTrue(sent.toString(), sent.isNotEmpty() && sent.all { "pool_id=77" in it })
    }
}
