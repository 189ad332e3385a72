/*
 * Opens the prices sheet through Navigator with PricesRoute.PRICES_ROUTE and a BundlePool, then
 * launches the started intent itself and waits for the sheet's text, which is fed by a FakeServer.
 * The server holds an anonymous token and pool 42, made from POOL_77 by swapping its id.
 */
package app.route

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import app.analytics.events.FeatureType
import app.analytics.events.ReferrerType
import com.lorravo.feature.pool.prices.presentation.prices.PricesBottomSheet
import community.FakeServer
import navigation.Navigator
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pool's prices: the route App.onCreate registers opens the prices sheet, which shows its title and the price notes. */
@RunWith(RobolectricTestRunner::class)
class PricesRouteTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * The server is installed when the test class is constructed, before the activity or the sheet
     * loads anything; the id is swapped so that the answer matches the pool path being asked for.
     */
    private val server = FakeServer(mapOf(
        "/token" to """{"oauth2_access_token":"anon","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/v2/pools/42" to community.POOL_77.replace("\"id\":77", "\"id\":42"),
    )).install()

    @Test
    fun thePricesRouteOpensThePricesSheetOfThePool() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(activity).navigate(PricesRoute.PRICES_ROUTE, PricesRoute.BundlePool(3L, 42L, "pool-42", ReferrerType.Pool_Details, FeatureType.Pool_Info), false)

        // Robolectric only records the started intent, so the test launches the sheet from it.
        ActivityScenario.launch<PricesBottomSheet>(shadowOf(activity).nextStartedActivity)
        // The wait covers the asynchronous load; once this note appears, the title and the other
        // note are expected to be there without any further wait.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Prices include taxes.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Prices").assertExists()
        compose.onNodeWithText("Prices are set by the station operator and may change.").assertExists()
    }
}
