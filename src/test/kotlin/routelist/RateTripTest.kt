/*
 * Rates trip trip-9 end to end. The test sets the TEST environment settings, installs a server
 * that answers /rating, signs in and initializes modules. It then navigates from a host activity
 * to the rating destination and builds RatingActivity from the intent that was started. It taps
 * one answer per question and then Finish. Next it reports a network with internet and validated
 * capabilities to the registered callbacks. Finally it requires exactly one recorded call: a POST
 * holding the three answers.
 */
package routelist

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di5.ModuleLoader
import app.result.Environment
import app.route.navigation.RatingDestination
import app.session.signedInUser
import com.lorravo.feature.route.planner.presentation.rating.RatingActivity
import community.FakeServer
import community.idle
import multiplatform.MultiplatformSettings
import multiplatform.MultiplatformUtils
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.ComposeNodes

/** Rate a trip: the answers tapped on the rating screen reach the server once a network is there. */
@RunWith(RobolectricTestRunner::class)
class RateTripTest {
    @Test
    fun theRatingGivenReachesTheServer() {
        MultiplatformUtils.settings = MultiplatformSettings(Environment.TEST, enabled = false)
        val server = FakeServer(mapOf("/rating" to "{}")).install()
        server.signIn(signedInUser(42, "Paris"))
        ModuleLoader.initialize()  // as the planner map (RouteMapActivity) does before opening the rating
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(RatingDestination.DESTINATION, RatingDestination.RatingArgs("trip-9"), false)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, intent.component!!.className)
        val rating = Robolectric.buildActivity(RatingActivity::class.java, intent).setup().get()
        // one answer a question (consumption, charging stops, charge times), then Finish without a comment
        listOf("Realistic", "Irrelevant", "Underestimated", "Finish").forEach { answer ->
            // the screen's sheet slides in first (the overlay's animations take their time)
            repeat(8) { ComposeNodes.settle(300); ComposeNodes.hostedNodes(rating.window.decorView) }
            val nodes = ComposeNodes.hostedNodes(rating.window.decorView)
            val texts = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            // The first node whose own texts contain the answer is taken. If none matches, the
            // error lists every text on screen.
            var node: SemanticsNode? = nodes.firstOrNull { answer in texts(it) } ?: throw AssertionError("$answer not in ${nodes.flatMap(texts)}")
            // Text nodes are often not clickable themselves, so this climbs to the nearest
            // ancestor with OnClick. If no ancestor has one, node becomes null and !! throws.
            while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }

        // The sending waits for a network, which Robolectric's connectivity reports only when told.
        val manager = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        // Work started by Finish runs first, so any network callback it registers exists before
        // the list below is read.
        idle()
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Every registered callback receives onAvailable and then onCapabilitiesChanged for the
        // active network. toList copies the callbacks first, so changes to the registrations
        // during the loop do not disturb it.
        shadowOf(manager).networkCallbacks.toList().forEach { it.onAvailable(manager.activeNetwork!!); it.onCapabilitiesChanged(manager.activeNetwork!!, capabilities) }
        idle()
        // Whitespace is stripped from each recorded call, so JSON formatting does not matter. The
        // tapped answers appear as REALISTIC, IRRELEVANT and UNDERESTIMATED under consumption,
        // charging_steps and charging_duration.
        assertEquals(listOf("""POST/rating/trip-9{"consumption":"REALISTIC","charging_steps":"IRRELEVANT","charging_duration":"UNDERESTIMATED"}"""),
            server.calls.map { it.replace(Regex("\\s"), "") })
    }
}
