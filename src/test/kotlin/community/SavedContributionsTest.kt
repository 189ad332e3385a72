/*
 * Checks that a contribution stored in preferences shows in the contributions list and opens in
 * the station editor with its saved values. saveGarePartDieu writes the stored JSON first. The
 * test then navigates to ContributionListRoute, launches PoolListActivity from the started intent
 * and waits for the pool's name. Tapping the name makes the list start an intent, which is checked
 * to target EditActivity with contribution id 77. That intent is launched, and the name field and
 * street are checked. This class installs no fake server, so the editor's values can only come
 * from the store.
 */
package community

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.core2.AppGlobals
import app.result.DateParser
import com.lorravo.feature.pool.edit.presentation.EditActivity
import com.lorravo.feature.pool.list.presentation.PoolListActivity
import korlibs.time.DateTimeTz
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.EditPoolRoute
import routes.ContributionListRoute

/** The contributions list: the contributions saved in the store show, and a tap opens the station editor on one, as it was saved. */
@RunWith(RobolectricTestRunner::class)
class SavedContributionsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aSavedContributionOpensInTheEditor() {
        // This runs first, so the stored entry is already present when the list screen starts.
        saveGarePartDieu()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(ContributionListRoute)
        val list = ActivityScenario.launch<PoolListActivity>(shadowOf(host).nextStartedActivity)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Gare Part-Dieu").fetchSemanticsNodes().isNotEmpty() }
        // The list row joins the stored street, postal code and city: "Rue du Dr Bouchut", "69003"
        // and "Lyon".
        compose.onNodeWithText("Rue du Dr Bouchut 69003 Lyon").assertExists()

        compose.onNodeWithText("Gare Part-Dieu").performClick()
        lateinit var editor: Intent
        list.onActivity { editor = shadowOf(it).nextStartedActivity }
        assertEquals(EditActivity::class.java.name, editor.component?.className)
        // The stored id is the string "77", while the route arguments carry it as the Long 77.
        assertEquals(77L, editor.getParcelableExtra<EditPoolRoute.EvreRoArgs>(Navigator.ARGS)?.contributionId)

        // The editor opens on the contribution as it was saved (the server, not faked here, is not asked).
        ActivityScenario.launch<EditActivity>(editor)
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("vellevik-name").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("vellevik-name").assertTextContains("Gare Part-Dieu")
        // In the editor, the street appears on its own rather than joined with the postal code and
        // city as in the list row.
        compose.onNodeWithText("Rue du Dr Bouchut").assertExists()
    }

    companion object {
        /** Puts a contribution to the pool 77 in the contributions store, as its save left it (signed out). */
        fun saveGarePartDieu() {
            // The date is now, in DateParser's default format, so the entry looks freshly saved on
            // whatever day the test runs.
            val date = DateParser.defaultFormat().format(DateTimeTz.nowLocal())
            // commit() writes synchronously, so the entry is in the preferences when this returns;
            // the key ends in null, as for a signed-out save.
            AppGlobals.prefs.edit().putString("CONTRIBUTIONS_null", """[{"id":"77","name":"Gare Part-Dieu","latitude":45.76,"longitude":4.86,
                "street_name":"Rue du Dr Bouchut","postal_code":"69003","city":"Lyon","is_always_open":true,"isGreen":false,"schedules":[],"stations":[],
                "owner":{"type":"3","content":{"android":{}}},"photos":[],
                "android":{"slug":"gare","access":{"id":"1","label_translated":"Public"},"photos_existing":[],"photos_deleted":[],"date":"$date","jobs":[]}}]""").commit()
        }
    }
}
