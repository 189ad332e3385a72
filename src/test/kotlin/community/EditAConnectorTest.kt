package community

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.session.signedInUser
import com.lorravo.core.dialogs.pickers.ConnectorTypePickerDialog
import com.lorravo.feature.pool.edit.presentation.EditActivity
import com.lorravo.feature.pool.edit.presentation.StationEditorTest.Companion.settle
import com.lorravo.feature.pool.edit.presentation.bottomSheets.connector.ConnectorBottomSheet
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.EditPoolRoute
import routes.StationEditRoute

/**
 * The stations step's connector card opens the connector sheet; the type picked in its type picker, the fast speed,
 * the intensity and the voltage typed there are on the card, and the pool sent carries them.
 */
@RunWith(RobolectricTestRunner::class)
class EditAConnectorTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(mapOf(
        "/v2/charging_pools/77/latest_state.json" to LATEST_STATE_77,
        "/v2/connector_types.json" to """{"response":{"content":{"items":[{"id":16}]}}}""",
        "/v2/charging_pools.json" to """{"response":{"content":{"id":77}}}""",
    )).install()

    @Test
    fun theConnectorChangedInItsSheetIsSent() {
        server.signIn(signedInUser(7, "Lyon"))
        val from = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(from).navigate(StationEditRoute, EditPoolRoute.EvreRoArgs(77L, null, 6, 0), false)
        val editor = ActivityScenario.launch<EditActivity>(shadowOf(from).nextStartedActivity)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Gare Part-Dieu").fetchSemanticsNodes().isNotEmpty() }
        repeat(2) { compose.onNodeWithText("Next").performClick(); settle(compose) }
        compose.onNode(hasClickAction() and hasText("22.0 kW", substring = true)).performScrollTo().performClick(); settle(compose)
        lateinit var editorActivity: EditActivity
        editor.onActivity { editorActivity = it }
        val sheetIntent = shadowOf(editorActivity).nextStartedActivity
        assertEquals(ConnectorBottomSheet::class.java.name, sheetIntent.component?.className)
        val sheet = Robolectric.buildActivity(ConnectorBottomSheet::class.java, sheetIntent).setup().get()

        // Under Robolectric the sheet's overlay lays out no content: its controls' calls are made as they would be.
        sheet.onDismiss()  // the type row opens the type picker, which lists the server's types
        Robolectric.buildActivity(ConnectorTypePickerDialog::class.java, shadowOf(sheet).nextStartedActivity).setup().get()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Combo type 2").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Combo type 2").performClick(); settle(compose); idle()
        sheet.onTypeSelected(3)  // the fast speed button: 43 kW
        sheet.onDescriptionChanged("32")  // the intensity field
        sheet.onInputChanged("400")  // the voltage field
        sheet.submit()
        assertTrue(sheet.isFinishing)
        settle(compose)
        compose.onNode(hasClickAction() and hasText("43.0 kW", substring = true)).assertExists()

        repeat(2) { compose.onNodeWithText("Next").performClick(); settle(compose) }
        val sent = send(compose, editorActivity, server).replace(Regex("\\s"), "")
        assertTrue(sent, "{\"id\":21,\"is_usable\":true,\"rated_power_level\":43.0,\"rated_voltage\":400.0,\"rated_intensity\":32.0," +
            "\"android\":{\"connector_type_android\":{\"id\":16}}}" in sent)
        editor.close()
    }
}
