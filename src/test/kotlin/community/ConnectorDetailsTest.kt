package community

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lorravo.feature.connector.details.presentation.ConnectorDetailsBottomSheet
import com.lorravo.feature.pool.details.presentation.PoolDetailsRouteTest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pool's connectors page: a tap on a connector's row opens its details sheet on that connector of the pool shown. */
@RunWith(RobolectricTestRunner::class)
class ConnectorDetailsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aConnectorRowOfThePoolOpensItsDetails() {
        // connector 71 alone, a live one (it has an EVSE): its group, the only one, opens and lists it under its identifier
        val pool = PoolDetailsRouteTest.openDetails(compose) { request ->
            if ("/v2/pools/77" !in request.url.encodedPath) null
            else PoolDetailsRouteTest.answers.getValue("/v2/pools/77").replace(Regex("""\{"id":71,.*\}\]\}\]"""), """{"id":71,"evse_id":501,"remote_identifier":"FR*EVE*501","type":"combo_type_2","power":50}]}]""")
        }
        compose.onNodeWithText("Connectors").performClick()
        PoolDetailsRouteTest.settle(compose)
        compose.onNodeWithText("FR*EVE*501").performClick()
        lateinit var intent: android.content.Intent
        pool.onActivity { intent = shadowOf(it).nextStartedActivity }

        ActivityScenario.launch<ConnectorDetailsBottomSheet>(intent)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Combo type 2 · 50 kW max").fetchSemanticsNodes().isNotEmpty() }   // its type and power
    }
}
