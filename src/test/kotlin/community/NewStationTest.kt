/*
 * Drives the new-station flow end to end under Robolectric, with a fake server that has no routes.
 * A bare host activity navigates to ContributionRoute, and the EditActivity intent it started is
 * launched as a scenario. The test types a name, walks four steps with Next, then presses Save. It
 * then reads the contribution store from the Koin global context and expects exactly one item,
 * with no pool id and the typed name. The editor has to be launched from the captured intent
 * before the compose rule can find any of its nodes.
 */
package community

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.cache.FilterStateStore
import com.lorravo.feature.pool.edit.presentation.EditActivity
import com.lorravo.feature.pool.edit.presentation.StationEditorTest.Companion.settle
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.ContributionRoute

/** A new station: the editor opens on an empty form, and the form filled in is saved as a contribution without pool. */
@RunWith(RobolectricTestRunner::class)
class NewStationTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aNewStationIsSavedFromAnEmptyForm() {
        // The fake server gets an empty route map, so the save is checked only through the local
        // store.
        FakeServer(emptyMap()).install()
        // A plain ComponentActivity is only the context the navigator starts from; the intent it
        // starts is read back through its shadow.
        val from = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(from).navigate(ContributionRoute)
        val editor = ActivityScenario.launch<EditActivity>(shadowOf(from).nextStartedActivity)
        // The editor composes asynchronously, so the test waits up to 5 seconds for the name
        // field's tag before acting on it.
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("vellevik-name").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("vellevik-name").performTextReplacement("Gare de Vaise")

        // Each Next is followed by settle, so the next step's button exists before it is looked
        // up; the Save button is expected after the fourth step.
        repeat(4) { compose.onNodeWithText("Next").performClick(); settle(compose) }
        // Matching on a click action as well as the text picks the Save button rather than any
        // plain text reading "Save".
        compose.onNode(hasClickAction() and hasText("Save")).performClick()
        settle(compose)
        // single() fails unless the store holds exactly one item, so this also checks that nothing
        // else was saved.
        val saved = GlobalContext.get().get<FilterStateStore>().getItemsFlow().value.single()
        assertNull(saved.poolId)
        assertEquals("Gare de Vaise", saved.name)
        editor.close()
    }
}
