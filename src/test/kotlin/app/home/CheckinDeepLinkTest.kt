package app.home

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.route.TelreFenRoute
import app.session.UserSession
import app.session.signedInUser
import app.storage.Storage
import checkin.CheckinReferrer
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.loading.presentation.LoadingActivity
import com.lorravo.feature.onboarding.presentation.OnboardingActivity
import com.lorravo.feature.telreFen.presentation.view.starter.TelreFenViewStarterActivity
import community.FakeServer
import community.idle
import community.open
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.FeedbackRoute

/**
 * Links that open the app (a VIEW intent on the launcher, as a notification or a browser opens it): the loading screen keeps the
 * link for the home, which opens the check-in form for the signed-in user (the link as referrer) or the remote charge of the link's session.
 */
@RunWith(RobolectricTestRunner::class)
class CheckinDeepLinkTest {
    private val server = FakeServer(mapOf("/v2/users/7.json" to """{"response":{"content":{"id":7,"username":"driver","email":"driver@example.org"}}}""")).install()

    @Test
    fun aCheckinLinkAndARemoteChargeLinkOpenTheirScreens() {
        server.signIn(signedInUser(7, "Lyon"))
        GlobalContext.get().get<Storage>().putBoolean(OnboardingActivity.ONBOARDING_DONE, true)

        val args = openLink("https://app.example/feedback", BelnoTiaActivity::class.java).getParcelableExtra<FeedbackRoute.Args>(Navigator.ARGS)!!
        assertEquals(7L, args.origin.id)
        assertNull(args.pool)
        assertEquals(CheckinReferrer.Deeplink, args.referrer)

        val charge = openLink("https://app.example/telreFen/s-42", TelreFenViewStarterActivity::class.java)
        assertEquals("s-42", charge.getParcelableExtra<TelreFenRoute.TelreFenArgs>(Navigator.ARGS)!!.sessionId)
        UserSession.userLazy.value = null
    }
}

/** Opens [link] on the launcher, follows it to the home (resumed) and returns the screen the home opens that [screen] shows. */
fun openLink(link: String, screen: Class<*>): Intent {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
    val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
    val next = (1..10).firstNotNullOf { idle(); shadowOf(loading).nextStartedActivity }
    val home = open(HomeActivity::class.java, next.also { assertEquals(HomeActivity::class.java.name, it.component?.className) })
    return generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == screen.name }
        .also { it.setExtrasClassLoader(screen.classLoader) }
}
