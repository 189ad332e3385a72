package com.lorravo.feature.login.activity.presentation

import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.session.UserSession
import com.lorravo.core.presentation.dialogs.conditions.ConsentDialog
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.login.apple.presentation.AppleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import community.pass
import community.shown
import community.tap
import testing.FakeAndroidKeyStore
import testing.FakeServer

/**
 * "Continue with Apple" for an e-mail whose terms are not accepted yet: the e-mail check answers that it
 * needs validation, so the consent dialog opens. Cancel sends nothing; with both switches ticked, Validate
 * accepts the conditions for the e-mail and the Apple sign-in goes on with the id token.
 */
@RunWith(RobolectricTestRunner::class)
class AppleConsentTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private val email = "apple.driver@example.org"
    private fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    private val idToken = "${b64("""{"alg":"none"}""")}.${b64("""{"email":"$email"}""")}.c2ln"
    private val server = FakeServer(mapOf(
        "client_credentials" to (200 to """{"oauth2_access_token":"anon","date_expired":"2099-01-01T00:00:00+00:00"}"""),
        "/optins/latests" to (200 to """{"states":[]}"""),
    ))

    /** Lets time pass, on the main looper and the compose rule's clock (which drives the dialogs' frames), until [done]. */
    private fun waitFor(done: () -> Boolean) = repeat(150) { if (!done()) pass(50, compose) }

    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    /** Taps "Continue with Apple"; the Apple page redirects with the id token and [state] (by default the one sent). */
    private fun redirectFromApple(login: LoginActivity, state: String? = null): AppleDialog {
        val apple = shown(login, compose).first { it.config.getOrNull(SemanticsProperties.TestTag) == "logP-loginAppleBTN" }
        assertTrue("the Apple button is enabled", apple.config.getOrNull(SemanticsProperties.Disabled) == null)
        tap(login, "logP-loginAppleBTN", compose)
        val started = shadowOf(login).nextStartedActivity
        assertEquals(AppleDialog::class.java.name, started?.component?.className)
        val dialog = Robolectric.buildActivity(AppleDialog::class.java, started).setup().get()
        var web: WebView? = null
        waitFor { shown(dialog, compose).isNotEmpty() && webViewIn(dialog.window.decorView).also { web = it } != null }
        val sent = Uri.parse(shadowOf(web!!).lastLoadedUrl).getQueryParameter("state")
        val redirect = Uri.parse("https://web.example/apple/login?id_token=$idToken&state=${state ?: sent}")
        web!!.webViewClient.shouldOverrideUrlLoading(web!!, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        return dialog
    }

    /** The Apple page redirects with the id token and the state sent; the consent dialog opens. */
    private fun continueWithApple(login: LoginActivity): ConsentDialog {
        redirectFromApple(login)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val consent = shadowOf(login).nextStartedActivity
        assertEquals(ConsentDialog::class.java.name, consent?.component?.className)
        return Robolectric.buildActivity(ConsentDialog::class.java, consent).setup().get()
    }

    @Test
    fun continueWithAppleAsksForConsentWhoseValidateSignsInAndCancelSendsNothing() {
        FakeAndroidKeyStore.install()
        UserSession.userLazy.value = null
        compose.onNodeWithTag("hp-ft-account").performClick()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        compose.onNodeWithText("I already have an account").performClick()
        val opened = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == LoginActivity::class.java.name }
        val login = Robolectric.buildActivity(LoginActivity::class.java, opened).setup().get()
        // Home is behind the sign-in screen: on a device its frames stop with it, but the rule's clock would go on
        // running its Account tab (whose carousel scrolls by itself), so it is closed.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)

        // A redirect with another state than the one sent: the dialog closes and the token is not taken.
        val forged = redirectFromApple(login, "another")
        waitFor { server.has("GET /optins/latests") }
        assertTrue(forged.isFinishing)
        assertFalse(server.requests.toString(), server.has("GET /optins/latests") || shadowOf(login).peekNextStartedActivity() != null)

        // Cancel: the dialog closes and nothing is accepted or signed in.
        val declined = continueWithApple(login)
        assertTrue(server.requests.toString(), server.has("GET /optins/latests"))
        val texts = shown(declined, compose).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), "Your consent is needed" in texts && "I have read and accept the usage conditions" in texts &&
            "I have read and accept the privacy policy" in texts)
        tap(declined, "logP-regPopup-cancel", compose)
        assertTrue(declined.isFinishing)
        assertFalse(server.requests.toString(), server.has("POST /optins") || server.has("token/apple"))

        // Both switches, then Validate: the conditions are accepted for the e-mail, then the Apple token is sent.
        val accepted = continueWithApple(login)
        fun validateEnabled() = SemanticsProperties.Disabled !in
            shown(accepted, compose).first { it.config.getOrNull(SemanticsProperties.TestTag) == "logP-regPopup-validate" }.config
        assertFalse("Validate waits for both switches", validateEnabled())
        tap(accepted, "logP-regPopup-cgu", compose)
        assertFalse("Validate waits for both switches", validateEnabled())
        tap(accepted, "logP-regPopup-rgpd", compose)
        assertTrue(validateEnabled())
        tap(accepted, "logP-regPopup-validate", compose)
        waitFor { server.has("token/apple") }
        val optin = server.requests.indexOfFirst { it.startsWith("POST /optins") }
        val signIn = server.requests.indexOfFirst { "token/apple" in it }
        assertTrue(server.requests.toString(), optin in 0 until signIn && email in server.requests[optin])
        assertTrue(server.requests[signIn], idToken in server.requests[signIn])
        assertTrue(accepted.isFinishing)
    }
}
