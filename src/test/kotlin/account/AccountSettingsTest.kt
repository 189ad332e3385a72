/*
 * Runs on the home screen's Account tab for signed-in user 7, whose newsletter is on. The test
 * switches the newsletter off and checks both the view model state and the single PUT call. It
 * then fires the notifications and public profile clicks and checks what each one starts. The
 * profile screen reads a second fake server, installed just before its click.
 */
package account

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.account.ui.NotificationsClickRef
import app.account.ui.PublicProfileClick
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.feature.home.presentation.HomeActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import community.open
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import userreport.UserProfileActivity

/**
 * Account settings: the newsletter switch sends the choice to the server; the notifications row opens the
 * system's notification settings of the app; the public profile row opens the user's public profile, loaded from the server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private val server = FakeServer(mapOf("/v2/users/7.json" to "{}")).install()

    @Test
    fun theSettingsRowsDoTheirJobs() {
        server.signIn(signedInUser(7, "Lyon").copy(newsletter = true))
        compose.onNodeWithTag("hp-ft-account").performClick()
        // Twenty rounds of running the main looper with short sleeps let the tab switch settle
        // before the fragment is looked up.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        val account = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) as HomeFragment

        account.setNewsletterSubscribed(false)  // the settings' newsletter switch
        idle()
        assertFalse(account.presenter().newsletterEnabled.value)
        assertEquals("PUT /v2/users/7.json newsletter=false", server.calls.single { it.startsWith("PUT") })

        NotificationsClickRef(account)()
        // Started intents are drained until one carries an action, skipping any earlier intents
        // that have none.
        val settings = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.action != null }
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS to compose.activity.packageName, settings.action to settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // The profile answer: id 7, username driver and a presentation, which the view model
        // exposes as hint and description.
        val profiles = FakeServer(mapOf("/v2/users/7.json" to """{"response":{"content":{"id":7,"username":"driver","presentation":"EV since 2019"}}}""")).install()
        PublicProfileClick(account)()
        val profile = open(UserProfileActivity::class.java, shadowOf(compose.activity).nextStartedActivity)
        idle()
        assertTrue(profiles.calls.toString(), "GET /v2/users/7.json" in profiles.calls)
        assertEquals("driver" to "EV since 2019", profile.viewModel.hint.value to profile.viewModel.description.value)
        // Clears the shared session user so it does not carry into other tests.
        UserSession.userLazy.value = null
    }
}
