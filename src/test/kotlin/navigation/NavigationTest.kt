/*
 * Checks the route navigation layer by registering or attaching a launcher, navigating from an
 * activity, and reading the started intent through its shadow. Typed arguments reach the started
 * screen through routeArgs. A route attached on its HOME_ROUTE instance is found through
 * HomeRoute, and the true flag there adds FLAG_ACTIVITY_CLEAR_TASK. show keeps the listener for
 * Navigator.listenerFor, and the notifications route builds the system settings intent. A route
 * with no launcher throws IllegalStateException.
 */
package navigation

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import app.route.HomeRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registry.Registry
import routes.ChargesRoute
import routes.SubscriptionRoute
import app.core2.TransitionAnim
import accountroutes.NotificationsSettingsRoute
import android.provider.Settings
import notifications.NotificationsSettingsIntentFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Routes registered with this launcher all open a ComponentActivity, so the tests look at the
     * intent's extras and flags rather than its target.
     */
    private val launcher = { context: Context -> Intent(context, ComponentActivity::class.java) }

    @Test
    fun navigatingToARegisteredRouteOpensWhatItsLauncherBuildsWithTheArguments() {
        Registry.register(ChargesRoute, launcher, null)
        Navigation.from(activity).navigate(ChargesRoute.route, ChargesRoute.Args(42), false)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentActivity::class.java.name, started.component!!.className)
        // The screen is built but not set up, which is enough for routeArgs to read the arguments
        // from its intent.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java, started).get()
        assertEquals(42, routeArgs<ChargesRoute.Args>(screen, ChargesRoute).value.chargeId)
    }

    @Test
    fun aRouteAttachedByItsInstanceOpensWhenNamedByItsCompanion() {
        HomeRoute.HOME_ROUTE.attach(launcher)
        Navigator.of(activity).navigate(HomeRoute, HomeRoute.HomeArgs("t", null, true), true)

        val started = shadowOf(activity).nextStartedActivity
        // Masking with the flag checks only that bit, so any other flags on the intent do not
        // matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("t", started.getParcelableExtra<HomeRoute.HomeArgs>(Navigator.ARGS)!!.title)
    }

    @Test
    fun aScreenShownWithAListenerReadsItsTypedArgumentsAndTheListener() {
        val listener = Any()
        Registry.register(SubscriptionRoute, launcher, null)
        Navigation.from(activity).show(SubscriptionRoute, SubscriptionRoute.Args("OFFER", TransitionAnim.none), listener)

        val screen = Robolectric.buildActivity(ComponentActivity::class.java, shadowOf(activity).nextStartedActivity).get()
        assertEquals("OFFER", screen.routeArgs(SubscriptionRoute).value.code)
        // assertSame requires the very instance passed to show, not just an equal one.
        assertSame(listener, Navigator.listenerFor(SubscriptionRoute))
    }

    @Test
    fun theNotificationSettingsRouteOpensTheSystemNotificationSettingsOfTheApp() {
        // This route is registered with NotificationsSettingsIntentFactory instead of the
        // launcher, so the started intent carries a settings action and the package name.
        Registry.register(NotificationsSettingsRoute, NotificationsSettingsIntentFactory, null)
        Navigation.from(activity).navigate(NotificationsSettingsRoute, null, false)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(activity.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test(expected = IllegalStateException::class)
    fun navigatingToARouteWithoutLauncherFails() {
        Navigation.of(activity).navigate(Route("/nowhere"), null, false)
    }
}
