package account

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.route.SupportRoute
import com.lorravo.core.presentation.bottomSheets.feedback.FeedbackBottomSheet
import com.lorravo.core.presentation.bottomSheets.support.SupportBottomSheet
import community.FakeServer
import community.idle
import community.open
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account tab's support row opens the help center: its categories, a category's articles and an article's page, then "No" opens the contact sheet on that category, which sends the message. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(mapOf(
        "/themes/3/articles" to """[{"id":"a-1","slug":"start-a-charge","title":"How do I start a charge?"}]""",
        "/themes/3/contact" to "{}",
        "/themes" to """[{"id":3,"icon":{"png":"p","svg":"s"},"title":"Charging at a station","label":"Charging","tags":["charge"]},
            {"id":4,"icon":{"png":"p","svg":"s"},"title":"My account","label":"Account","tags":["account"]}]""",
    )).install()

    private fun waitFor(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aCategorysArticlesShowAndNoOpensTheContactSheetOnIt() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(SupportRoute.SUPPORT_ROUTE, SupportRoute.SupportArgs(null, null), false)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(FeedbackBottomSheet::class.java.name, intent.component?.className)
        val helpCenter = ActivityScenario.launch<FeedbackBottomSheet>(intent)

        waitFor("Account")
        compose.onNodeWithText("Charging").performClick()
        waitFor("How do I start a charge?")
        compose.onNodeWithText("Charging at a station").assertExists()
        compose.onNodeWithText("How do I start a charge?").performClick()  // its page, then back to the articles
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("No")).fetchSemanticsNodes().isEmpty() }
        helpCenter.onActivity { it.onBack() }
        waitFor("No")
        compose.onNodeWithText("No").performClick()

        var contactIntent: android.content.Intent? = null
        helpCenter.onActivity { contactIntent = shadowOf(it).nextStartedActivity }
        val contact = open(SupportBottomSheet::class.java, contactIntent)
        contact.onMessageChange("The charge does not start")
        idle()
        contact.send()
        idle()
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("POST /themes/3/contact") && "The charge does not start" in it })
    }
}
