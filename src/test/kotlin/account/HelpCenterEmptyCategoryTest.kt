/*
 * Opens the help-center sheet directly on category 1, whose articles request answers an empty
 * list, and checks that the category list shows again while the contact sheet is started. The
 * sheet is launched with ActivityScenario rather than through navigation. Inside compose.waitUntil
 * the test polls the sheet for its next started intent and keeps the first one found. It then
 * checks the exact requests made, in order, with query strings cut off.
 */
package account

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.model.ArchiveDraft
import app.route.SupportRoute
import com.lorravo.core.presentation.bottomSheets.feedback.FeedbackBottomSheet
import com.lorravo.core.presentation.bottomSheets.support.SupportBottomSheet
import community.FakeServer
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A category the help center is opened on (as the charge box opens category 1) that holds no article: the categories show again and the contact sheet opens on it. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterEmptyCategoryTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(mapOf(
        "/themes/1/articles" to "[]",
        "/themes" to """[{"id":1,"icon":{"png":"p","svg":"s"},"title":"My charge box","label":"Charge box","tags":["box"]}]""",
    )).install()

    @Test
    fun aCategoryWithoutArticlesOpensTheContactSheetOnIt() {
        val intent = android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), FeedbackBottomSheet::class.java)
            .putExtra(Navigator.ARGS, SupportRoute.SupportArgs(null, 1L))
        val helpCenter = ActivityScenario.launch<FeedbackBottomSheet>(intent)
        var contact: android.content.Intent? = null
        // nextStartedActivity hands each intent out once, so the elvis keeps the first non-null
        // one across polls; the wait fails after 5 seconds if none is started.
        compose.waitUntil(5_000) { helpCenter.onActivity { contact = contact ?: shadowOf(it).nextStartedActivity }; contact != null }
        compose.onNodeWithText("Charge box").assertExists()
        // substringBefore('?') drops any query, so only method and path are compared; exactly
        // these two calls must have been made, in this order.
        assertEquals(listOf("GET /themes", "GET /themes/1/articles"), server.calls.map { it.substringBefore('?') })
        assertEquals(SupportBottomSheet::class.java.name, contact?.component?.className)
        assertEquals(1L, contact?.getParcelableExtra<SupportRoute.SupportArgs>(Navigator.ARGS)?.category?.id)
    }
}
