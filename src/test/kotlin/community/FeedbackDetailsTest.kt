/*
 * Signs in, opens pool 77's details and its Reviews page, and clicks the one feedback's comment to
 * reach the sheet that copies it. It checks the clipboard, then clicks the rating line and checks
 * that a RatingsDialog is started and shows the rater and the day. FakeServer matches answers by
 * substring of the path, taking the first matching key in map order.
 */
package community

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import app.session.signedInUser
import com.lorravo.core.presentation.dialogs.ratings.RatingsDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pool's feedback list (its details' Reviews page, from the community API): a comment opens the sheet that copies it, a feedback's rating opens its details. */
@RunWith(RobolectricTestRunner::class)
class FeedbackDetailsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Because matching uses contains, order matters. A path such as "/v2/pools/77/feedbacks" holds
     * both "/pools/77/feedbacks" and "/v2/pools/77", and the feedbacks answer wins only because it
     * is listed first.
     */
    private val server = FakeServer(mapOf(
        "/pools/77/feedbacks" to """{"items":[{"type":"CHECKIN","id":41,"user_id":3,"user_username":"ana","pool_id":77,"pool_name":"Gare Part-Dieu","is_anonymous":false,
            "creation_date":"2026-12-01T10:00:00Z","charge_start_date":"2026-12-01T10:00:00Z","charge_end_date":"2026-12-01T11:00:00Z","is_charge_with_pass":false,
            "rating":{"id":5,"global_note":4,"material_note":5,"price_note":3,"location_note":4,"security_note":2,"comment":"Fast and clean"}}]}""",
        "/photos.json" to """{"photos":[]}""",
        "/v2/pools/77" to POOL_77,
    )).install()

    @Test
    fun aCommentInThePoolsReviewsIsCopiedAndARatingOpensItsDetails() {
        server.signIn(signedInUser(7, "Lyon"))
        // "Reviews" is the tab label, so this only waits for the details screen to be drawn.
        val details = openPoolDetails(compose, 77L, "Reviews")
        compose.onNodeWithText("Reviews").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Fast and clean").fetchSemanticsNodes().isNotEmpty() }
        // onFirst because the comment text can sit in more than one node, and the first one is
        // clicked through its semantics action.
        compose.onAllNodesWithText("Fast and clean").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Copy text").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Copy text").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // The application context's clipboard is the same service the sheet writes to.
        val clipboard = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("Fast and clean", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        compose.onNodeWithText("ana rated the station").performClick()
        compose.waitForIdle()
        var dialog: android.content.Intent? = null
        // nextStartedActivity is read on the activity's thread inside onActivity, and a var
        // carries it out of the lambda.
        details.onActivity { dialog = shadowOf(it).nextStartedActivity }

        assertEquals(RatingsDialog::class.java.name, dialog?.component?.className)
        ActivityScenario.launch<RatingsDialog>(dialog)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Rated by ana").fetchSemanticsNodes().isNotEmpty() }
        // The asserted text is the feedback's day, written day first.
        compose.onNodeWithText("01/12/2026").assertExists()
    }
}
