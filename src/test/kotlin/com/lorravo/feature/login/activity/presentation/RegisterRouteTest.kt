package com.lorravo.feature.login.activity.presentation

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import app.model.CountryModel
import app.session.UserSession
import navigation.Navigator
import org.junit.Assert.assertEquals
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

/** Registering a new account on the login screen's register step: the conditions accepted, then the account made with the fields entered. */
@RunWith(RobolectricTestRunner::class)
class RegisterRouteTest {
    private val token = """{"oauth2_access_token":"tok","oauth2_refresh_token":"ref","date_expired":"2099-01-01T00:00:00+00:00","refresh_date_expired":"2099-01-01T00:00:00+00:00","user":{"id":42,"email":"new@example.org"}}"""
    private val server = FakeServer(mapOf(
        "client_credentials" to (200 to """{"oauth2_access_token":"anon","date_expired":"2099-01-01T00:00:00+00:00"}"""),
        "/token" to (200 to token),
        "/v2/users/42.json" to (200 to """{"response":{"content":{"id":42,"username":"newdriver","email":"new@example.org"}}}"""),
    ))

    @Test
    fun theRegisterStepAcceptsTheConditionsAndCreatesTheAccountWithTheFieldsEntered() {
        FakeAndroidKeyStore.install()
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(home).navigate(LoginRoute, null, false)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        login.registerWithEmail()
        ComposeNodes.type(login, "logP-regMF-email", "new@example.org")
        ComposeNodes.type(login, "logP-regMF-username", "newdriver")
        ComposeNodes.type(login, "logP-regMF-password", "long-secret")
        // The country picker's answer.
        login.registerViewModel.registerTitle.value = CountryModel(75, "France", "FR", null, "+33")
        ComposeNodes.click(login, "logP-regSubmitBTN")
        repeat(150) { if (shadowOf(login).peekNextStartedActivity() == null) { ComposeNodes.settle(50); Thread.sleep(20) } }

        val conditions = server.requests.indexOfFirst { "new@example.org" in it && "users.json" !in it }
        val register = server.requests.indexOfFirst { it.startsWith("POST /v2/users.json") }
        assertTrue(server.requests.toString(), conditions in 0 until register)
        val body = server.requests[register]
        assertTrue(body, "newdriver" in body && "new@example.org" in body && "long-secret" in body && "75" in body)

        // Keep the password or not; the new user is signed in and the screen closes.
        val savePrompt = Robolectric.buildActivity(Class.forName(shadowOf(login).peekNextStartedActivity().component!!.className) as Class<Activity>, shadowOf(login).nextStartedActivity).setup().get()
        ComposeNodes.click(savePrompt, "Skip")
        repeat(100) { if (!login.isFinishing) { ComposeNodes.settle(50); Thread.sleep(20) } }
        assertEquals(42L, UserSession.getUser()?.id)
        assertTrue(login.isFinishing)
    }
}
