/*
 * Opens the profile form from the Account tab, taps its delete button and confirms in the dialog
 * that the form starts. Nothing reaches the users path until Delete is pressed. After that, a POST
 * is sent, the session user is gone and the dialog starts the sign-in activity.
 */
package account

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.login.activity.presentation.LoginActivity
import community.FakeServer
import community.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.ComposeNodes

/** Delete the account: the profile form's delete button asks for confirmation; "Delete" calls the server, clears the session and shows the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private val server = FakeServer(mapOf("/users/7" to "{}")).install()

    @Test
    fun aConfirmedDeletionSignsTheUserOut() {
        server.signIn(signedInUser(7, "Lyon"))
        val form = openTheAccountForm(compose)
        ComposeNodes.click(form, "Delete my account")
        val dialog = openStarted(form)
        idle()  // the dialog's slide-in ends
        ShadowChoreographer.setPaused(false)  // the compose rule lets the frames run
        listOf("Delete your account?", "Your account and its data will be deleted.", "Cancel").forEach { compose.onNodeWithText(it).assertExists() }
        // Merely opening the dialog must not call the server.
        assertTrue(server.calls.toString(), server.calls.none { "/users/" in it })

        compose.onNodeWithText("Delete").performSemanticsAction(SemanticsActions.OnClick)
        idle()
        // Only the first call on the users path is checked, and it must be the delete POST.
        assertEquals("POST /users/7/delete.json", server.calls.first { "/users/" in it })
        assertNull(UserSession.getUser())
        // The sign-in screen is started by the dialog activity, not by the form.
        assertEquals(LoginActivity::class.java.name, shadowOf(dialog).nextStartedActivity.component?.className)
    }
}
