/*
 * Walks from the home screen's account tab through the help center to a sent contact message, in a
 * HomeActivity compose rule with a FakeServer serving themes, one category's articles and that
 * category's contact endpoint. Each sheet is launched by hand from the intent the previous screen
 * started. waitFor polls the semantics tree because the content only appears once the server
 * answers. The article page is opened and left with onBack, after which the "No" answer starts the
 * contact sheet. That sheet is checked first for its empty-field validation, then for a POST
 * carrying the typed text and for finishing.
 */
package account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.session.signedInUser
import com.lorravo.core.presentation.bottomSheets.feedback.FeedbackBottomSheet
import com.lorravo.core.presentation.bottomSheets.support.SupportBottomSheet
import com.lorravo.feature.home.presentation.HomeActivity
import community.FakeServer
import community.idle
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account tab's support row opens the help center: its categories, a category's articles and an article's page, then "No" opens the
 * contact sheet on that category: Send with no message shows the field's error and stays a button; a message typed is sent and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private val server = FakeServer(mapOf(
        "/themes/3/articles" to """[{"id":"a-1","slug":"start-a-charge","title":"How do I start a charge?"}]""",
        "/themes/3/contact" to "{}",
        "/themes" to """[{"id":3,"icon":{"png":"p","svg":"s"},"title":"Charging at a station","label":"Charging","tags":["charge"]},
            {"id":4,"icon":{"png":"p","svg":"s"},"title":"My account","label":"Account","tags":["account"]}]""",
    )).install()

    /**
     * Passes once at least one node's text matches exactly; waitUntil throws after 5 seconds
     * otherwise.
     */
    private fun waitFor(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aCategorysArticlesShowAndNoOpensTheContactSheetOnIt() {
        server.signIn(signedInUser(7, "Lyon"))
        compose.onNodeWithTag("hp-ft-account").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Support Norvirio")
        compose.onNodeWithText("Support Norvirio").performSemanticsAction(SemanticsActions.OnClick)
        // The account row may start other activities first; the sequence drains
        // nextStartedActivity until the help-center intent turns up, ends when the queue returns
        // null, and first then throws.
        val intent = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == FeedbackBottomSheet::class.java.name }
        val helpCenter = ActivityScenario.launch<FeedbackBottomSheet>(intent)

        waitFor("Charging")
        compose.onNodeWithText("Charging").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("How do I start a charge?")
        // The category's full title heads its article list, while the category list showed only
        // its short label.
        compose.onNodeWithText("Charging at a station").assertExists()
        compose.onNodeWithText("How do I start a charge?").performSemanticsAction(SemanticsActions.OnClick)  // its page, then back to the articles
        // Holds until no node reads "No", so the back press below is made from the article page.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("No")).fetchSemanticsNodes().isEmpty() }
        helpCenter.onActivity { it.onBack() }
        waitFor("No")
        compose.onNodeWithText("No").performSemanticsAction(SemanticsActions.OnClick)

        var contactIntent: android.content.Intent? = null
        // Read once, with no waiting: the "No" click must already have started the contact sheet,
        // or launch gets a null intent.
        helpCenter.onActivity { contactIntent = shadowOf(it).nextStartedActivity }
        lateinit var contact: SupportBottomSheet
        ActivityScenario.launch<SupportBottomSheet>(contactIntent).onActivity { contact = it }
        waitFor("Send")
        // With an empty field, Send must show the required-field error and stay enabled, so the
        // later click with text can go through.
        compose.onNodeWithText("Send").performSemanticsAction(SemanticsActions.OnClick)  // no message yet
        waitFor("This field is required")
        compose.onNodeWithText("Send").assertIsEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("The charge does not start")
        compose.onNodeWithText("Send").performSemanticsAction(SemanticsActions.OnClick)
        idle()
        // One recorded call must both target category 3's contact path and contain the typed
        // message; the full call list becomes the failure message.
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("POST /themes/3/contact") && "The charge does not start" in it })
        assertTrue(contact.isFinishing)
    }
}
