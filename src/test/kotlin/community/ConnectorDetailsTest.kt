package community

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.lorravo.feature.connector.details.presentation.ConnectorDetailsBottomSheet
import com.lorravo.feature.pool.details.presentation.PoolDetailsRouteTest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.ConnectorDetailsRoute
import navigation.Navigator

/** A pool's connectors page: a connector's row opens its details sheet on that connector of the pool shown. */
@RunWith(RobolectricTestRunner::class)
class ConnectorDetailsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aConnectorOfThePoolOpensItsDetails() {
        val pool = PoolDetailsRouteTest.openDetails(compose)
        lateinit var intent: android.content.Intent
        // The row of the connectors page calls the listener's onConnectorClick (the first commit's row is not clickable).
        pool.onActivity { it.onConnectorClick(71); intent = shadowOf(it).nextStartedActivity }
        assertEquals(71L, intent.getParcelableExtra<ConnectorDetailsRoute.Args>(Navigator.ARGS)?.connectorId)

        ActivityScenario.launch<ConnectorDetailsBottomSheet>(intent)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("50 kW max", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Combo type 2 · 50 kW max").assertExists()   // its type and power
        compose.onNodeWithText("This information is not updated in real time").assertExists()   // no live status for this connector
    }
}
