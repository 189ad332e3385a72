package com.lorravo.feature.login.activity.presentation

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import app.session.UserSession
import com.lorravo.feature.home.presentation.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import community.idle
import testing.ComposeNodes
import testing.FakeAndroidKeyStore
import testing.FakeServer

/**
 * Signing up from the Account tab: "Sign up for free" opens the register form, where the conditions are accepted,
 * then the account is made with the fields entered and the country picked; "I already have an account" opens the log-in form.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterRouteTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    /**
     * The user id 42 in the token matches the users/42.json entry and the session check at the
     * end.
     */
    private val token = """{"oauth2_access_token":"tok","oauth2_refresh_token":"ref","date_expired":"2099-01-01T00:00:00+00:00","refresh_date_expired":"2099-01-01T00:00:00+00:00","user":{"id":42,"email":"new@example.org"}}"""
    /**
     * The country answer holds one item, id 75, which the register body is later expected to
     * contain once France is picked.
     */
    private val server = FakeServer(mapOf(
        "client_credentials" to (200 to """{"oauth2_access_token":"anon","date_expired":"2099-01-01T00:00:00+00:00"}"""),
        "/token" to (200 to token),
        "/v2/users/42.json" to (200 to """{"response":{"content":{"id":42,"username":"newdriver","email":"new@example.org"}}}"""),
        "i18n_countries" to (200 to """{"response":{"content":{"items":[{"id":75,"name_translated":"France","iso_3166_1_alpha_2":"FR","phone_international_code":"+33"}]}}}"""),
    ))

    /** Taps [text] on the signed-out Account tab and opens the sign-in screen it starts. */
    private fun openFromTheAccountTab(text: String): ActivityController<LoginActivity> {
        compose.onNodeWithTag("hp-ft-account").performClick()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        compose.onNodeWithText(text).performClick()
        // Started intents ahead of the LoginActivity one are taken off and dropped. first throws
        // if none targets LoginActivity.
        val opened = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == LoginActivity::class.java.name }
        return Robolectric.buildActivity(LoginActivity::class.java, opened).setup()
    }

    /** The colour the register button's label is laid out in, once the rule's clock has drawn the last changes. */
    private fun submitLabelColor(activity: Activity): Color {
        // Advancing the rule's clock by 300 ms lets pending frames run, so the label's layout
        // reflects the latest state of the form.
        compose.mainClock.advanceTimeBy(300)
        val button = ComposeNodes.nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "logP-regSubmitBTN" }
        // Walks the button's subtree one level at a time. Each step maps the current nodes to all
        // their children, and ifEmpty with null ends the sequence at the leaves. flatten then
        // visits the nodes breadth first, and the first node exposing GetTextLayoutResult is taken
        // as the label.
        val label = generateSequence(listOf(button)) { it.flatMap { node -> node.children }.ifEmpty { null } }.flatten()
            .first { it.config.getOrNull(SemanticsActions.GetTextLayoutResult) != null }
        val layouts = mutableListOf<TextLayoutResult>()
        // Calling the action fills the list with the node's current text layout. single requires
        // exactly one result, and the colour is read from the style that layout used.
        label.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.color
    }

    /**
     * Collects the test tags of every node on the activity's screen, skipping nodes without one.
     */
    private fun tags(activity: Activity) = ComposeNodes.nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    @Test
    fun signUpOnTheAccountTabOpensTheRegisterFormThatCreatesTheAccount() {
        FakeAndroidKeyStore.install()
        // With no user, the Account tab shows the signed-out entries that openFromTheAccountTab
        // taps.
        UserSession.userLazy.value = null
        val logInForm = openFromTheAccountTab("I already have an account")
        val logIn = tags(logInForm.get())
        assertTrue(logIn.toString(), "logP-loginSubmitBTN" in logIn && "logP-regSubmitBTN" !in logIn)
        logInForm.pause().stop().destroy()  // back to the Account tab

        val login = openFromTheAccountTab("Sign up for free").get()
        val register = tags(login)
        assertTrue(register.toString(), "logP-regSubmitBTN" in register && "logP-regMF-username" in register && "logP-loginSubmitBTN" !in register)
        // The label colour of the empty form is kept for comparison after the fields and the
        // country are filled in.
        val emptyFormLabel = submitLabelColor(login)
        ComposeNodes.type(login, "logP-regMF-email", "new@example.org")
        ComposeNodes.type(login, "logP-regMF-username", "newdriver")
        ComposeNodes.type(login, "logP-regMF-password", "long-secret")
        ComposeNodes.click(login, "Country")
        // Tapping Country starts a picker. Its class is read from the intent, so it is built
        // without being named here.
        val pickerIntent = shadowOf(login).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(pickerIntent.component!!.className) as Class<Activity>, pickerIntent).setup()
        idle()  // the dialog's slide-in ends
        ShadowChoreographer.setPaused(false)  // the compose rule lets the frames run
        // Waits up to 5 seconds for France to appear, since the list comes from the server's
        // country answer.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("France").fetchSemanticsNodes().isNotEmpty() }
        // OnClick runs as a semantics action rather than a touch.
        compose.onNodeWithText("France").performSemanticsAction(SemanticsActions.OnClick)
        ComposeNodes.settle(500)
        assertNotEquals("the label's colour follows the form's validity", emptyFormLabel, submitLabelColor(login))
        ComposeNodes.click(login, "logP-regSubmitBTN")
        // Settles and sleeps, up to 150 rounds, until the login screen starts another activity,
        // which is the prompt built below.
        repeat(150) { if (shadowOf(login).peekNextStartedActivity() == null) { ComposeNodes.settle(50); Thread.sleep(20) } }

        // The conditions request is taken as the first one that carries the e-mail and is not to
        // users.json. Both indexes must exist, and the conditions request must come first.
        val conditions = server.requests.indexOfFirst { "new@example.org" in it && "users.json" !in it }
        val registered = server.requests.indexOfFirst { it.startsWith("POST /v2/users.json") }
        assertTrue(server.requests.toString(), conditions in 0 until registered)
        val body = server.requests[registered]
        // 75 is the country id from the country answer. All four values are checked as substrings
        // of the recorded register request.
        assertTrue(body, "newdriver" in body && "new@example.org" in body && "long-secret" in body && "75" in body)

        // Keep the password or not; the new user is signed in and the screen closes.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(shadowOf(login).peekNextStartedActivity().component!!.className) as Class<Activity>, shadowOf(login).nextStartedActivity).setup()
        idle()
        ShadowChoreographer.setPaused(false)
        // The Skip text is found through the compose rule only after frames are unpaused.
        compose.onNodeWithText("Skip").performSemanticsAction(SemanticsActions.OnClick)
        // Up to 100 rounds of settling and sleeping, until the login screen is finishing.
        repeat(100) { if (!login.isFinishing) { ComposeNodes.settle(50); Thread.sleep(20) } }
        // The session holds the user id from the token answer, which shows that the new account is
        // signed in.
        assertEquals(42L, UserSession.getUser()?.id)
        assertTrue(login.isFinishing)
    }
}
