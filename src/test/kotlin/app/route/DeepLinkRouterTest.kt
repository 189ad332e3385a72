/*
 * Checks DeepLinkRouter against the route registry. A link whose path is one of a route's paths
 * must start the intent that the route's attached factory builds, carrying the route's arguments
 * under Navigator.ARGS. A link that matches no route must start nothing. Each test reads the
 * activity's recorded started intent.
 */
package app.route

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registry.Registry
import routes.ExpenseReportRoute

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun aDeepLinkOnARouteSecondPathOpensItWithTheArgumentsItsFactoryBuilds() {
        // The factory is attached before route() is called, and it targets ComponentActivity so
        // that the started intent can be recognised.
        ExpenseReportRoute.route.attach { context: Context -> Intent(context, ComponentActivity::class.java) }
        DeepLinkRouter.route(activity, "norvirio://app/charges/expenses?from=mail")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentActivity::class.java.name, started.component!!.className)
        // The extras class loader has to be set before the Parcelable extra can be read back as
        // ExpenseReportArgs.
        started.setExtrasClassLoader(javaClass.classLoader)
        assertNotNull(started.getParcelableExtra<ExpenseReportRoute.ExpenseReportArgs>(Navigator.ARGS))
    }

    @Test
    fun aDeepLinkThatNamesNoRegisteredRouteOpensNothing() {
        DeepLinkRouter.route(activity, "norvirio://app/nowhere")
        // A null result means that no activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
