/*
 * Walks the login screen reached through Navigator and LoginRoute from a bare ComponentActivity,
 * with requests answered by a FakeServer. An empty submit must reach the server with an empty
 * username and open an InfoDialog, with no user in the session. The reset button then opens a
 * forgot-password screen, whose request and confirmation dialog are checked. The first login
 * activity is destroyed and the route is opened again. A filled-in e-mail and password then lead
 * to the token request, a prompt that is skipped, and a finishing screen with RESULT_OK and user
 * 42 in UserSession. Each step takes intents off the started-activity queue, so the order of peek
 * and next calls matters.
 */
package com.lorravo.feature.login.activity.presentation

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import app.session.UserSession
import com.lorravo.core.dialogs.info.InfoDialog
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.LoginRoute
import testing.ComposeNodes
import testing.FakeAndroidKeyStore
import testing.FakeServer

/** Signing in with e-mail and password through the route App registers; an empty e-mail; a forgotten password. */
@RunWith(RobolectricTestRunner::class)
class LoginRouteTest {
    private val token = """{"oauth2_access_token":"tok","oauth2_refresh_token":"ref","date_expired":"2099-01-01T00:00:00+00:00","refresh_date_expired":"2099-01-01T00:00:00+00:00","user":{"id":42,"email":"driver@example.org"}}"""
    /**
     * The first key has the shape of a form body with an empty username, and its 400 answer is
     * what should bring up the error dialog. The token's user id, 42, matches the users entry and
     * the final session check.
     */
    private val server = FakeServer(mapOf(
        "username=&password" to (400 to """{"error":"invalid_request","error_description":"identifier is empty"}"""),
        "client_credentials" to (200 to """{"oauth2_access_token":"anon","date_expired":"2099-01-01T00:00:00+00:00"}"""),
        "/token" to (200 to token),
        "/v2/users/42.json" to (200 to """{"response":{"content":{"id":42,"username":"driver","email":"driver@example.org"}}}"""),
    ))

    /**
     * Runs up to 150 rounds of settling compose for 50 and sleeping 20 ms, so at most about ten
     * and a half seconds. Rounds after done turns true do nothing.
     */
    private fun waitFor(activity: Activity, done: () -> Boolean) = repeat(150) {
        if (!done()) { ComposeNodes.settle(50); Thread.sleep(20) }
    }

    /**
     * nextStartedActivity removes the intent from the queue. Checking its class name first makes a
     * wrong screen fail with both names rather than with a cast error.
     */
    private fun <T : Activity> open(host: Activity, cls: Class<T>): T {
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun anEmptyEmailIsRefusedAForgottenPasswordIsAskedForAndTheSignInReachesTheServerAndTheSession() {
        FakeAndroidKeyStore.install()
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Navigating from home records a LoginActivity intent on the shadow, which is then built
        // by hand rather than launched.
        Navigator.from(home).navigate(LoginRoute, null, false)
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val login = loginScreen.get()

        // An empty e-mail: the server refuses it, and the code's error dialog opens.
        ComposeNodes.click(login, "logP-loginSubmitBTN")
        waitFor(login) { shadowOf(login).peekNextStartedActivity() != null }
        assertTrue(server.requests.toString(), server.has("username=&password"))
        assertEquals(InfoDialog::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        assertNull(UserSession.getUser())

        // A forgotten password: the reset is asked for the typed e-mail.
        ComposeNodes.type(login, "logP-loginMF-email", "driver@example.org")
        ComposeNodes.click(login, "logP-resetPasswordBTN")
        // peek reads the started class and leaves the intent queued; nextStartedActivity then
        // takes that same intent to build it. The forgot-password screen's class is therefore
        // whatever the login screen started.
        val forgot = Robolectric.buildActivity(Class.forName(shadowOf(login).peekNextStartedActivity().component!!.className) as Class<Activity>, shadowOf(login).nextStartedActivity).setup().get()
        ComposeNodes.type(forgot, "Email", "driver@example.org")
        ComposeNodes.click(forgot, "Reset")
        waitFor(forgot) { server.has("forgot_password") }
        assertTrue(server.requests.toString(), server.has("forgot_password"))
        waitFor(forgot) { shadowOf(forgot).peekNextStartedActivity() != null }
        // The confirmation dialog is started by the forgot screen, not by the login screen, so its
        // queue is the one read.
        val sent = Robolectric.buildActivity(InfoDialog::class.java, shadowOf(forgot).nextStartedActivity).setup().get()
        assertTrue(ComposeNodes.texts(sent).toString(), "An e-mail to reset your password has been sent." in ComposeNodes.texts(sent))

        // The sign-in, on the login screen opened again: the token request, then the user; the session
        // holds them and the screen closes for home.
        loginScreen.pause().stop().destroy()
        // The first login screen is destroyed before navigating again, so the sign-in runs on a
        // new LoginActivity.
        Navigator.from(home).navigate(LoginRoute, null, false)
        val signIn = open(home, LoginActivity::class.java)
        ComposeNodes.type(signIn, "logP-loginMF-email", "driver@example.org")
        ComposeNodes.type(signIn, "logP-loginMF-password", "secret-password")
        ComposeNodes.click(signIn, "logP-loginSubmitBTN")
        waitFor(signIn) { shadowOf(signIn).peekNextStartedActivity() != null }
        // The at sign appears percent-encoded, as in a form-encoded body.
        assertTrue(server.requests.toString(), server.has("username=driver%40example.org"))
        // The prompt's class is read from the queued intent, as with the forgot screen. Skipping
        // it is what lets the sign-in go on to finish.
        val savePrompt = Robolectric.buildActivity(Class.forName(shadowOf(signIn).peekNextStartedActivity().component!!.className) as Class<Activity>, shadowOf(signIn).nextStartedActivity).setup().get()
        ComposeNodes.click(savePrompt, "Skip")
        waitFor(signIn) { signIn.isFinishing }
        // The session must hold the user id from the token answer once the screen finishes.
        assertEquals(42L, UserSession.getUser()?.id)
        assertTrue(signIn.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
    }
}
