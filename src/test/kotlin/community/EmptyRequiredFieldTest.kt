/*
 * Opens the editor on pool 77, empties its name field and walks the wizard to its validation step.
 * It then checks that the step reports exactly one field to fix and that Save sends no pool. The
 * fake server knows only the latest-state path, so any other call gets a 404 with "{}".
 */
package community

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.session.signedInUser
import com.lorravo.feature.pool.edit.presentation.EditActivity
import com.lorravo.feature.pool.edit.presentation.StationEditorTest.Companion.settle
import navigation.Navigator
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.EditPoolRoute
import routes.StationEditRoute

/** A pool whose name is emptied in the editor: the validation step shows the field as required, and its button only saves. */
@RunWith(RobolectricTestRunner::class)
class EmptyRequiredFieldTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aPoolWithoutItsNameIsNotSent() {
        // With no answer for the pools path, a POST there would still be logged in calls, which is
        // what the final check reads.
        val server = FakeServer(mapOf("/v2/charging_pools/77/latest_state.json" to LATEST_STATE_77)).install()
        server.signIn(signedInUser(7, "Lyon"))
        val from = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(from).navigate(StationEditRoute, EditPoolRoute.EvreRoArgs(77L, null, 0, 0), false)
        // The intent the Navigator started from the host is relaunched through ActivityScenario so
        // that the Compose rule sees the editor's window.
        val editor = ActivityScenario.launch<EditActivity>(shadowOf(from).nextStartedActivity)
        // Waits for the loaded pool's name, so the field holds server text when it is cleared.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Gare Part-Dieu").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("vellevik-name").performTextReplacement("")

        // Each Next is followed by settle so that the page turn ends before the next click looks
        // for the button.
        repeat(4) { compose.onNodeWithText("Next").performClick(); settle(compose) }
        // "1" matches the single field emptied above.
        compose.onNodeWithText("1 field needs editing").assertExists()
        compose.onNodeWithText("This field is required").assertExists()
        compose.onNode(hasClickAction() and hasText("Save")).performClick(); settle(compose)
        // The logged calls form the failure message. Any POST to the pools path fails the test,
        // whatever its body.
        assertTrue(server.calls.joinToString("\n"), server.calls.none { it.startsWith("POST /v2/charging_pools.json") })
        editor.close()
    }
}
