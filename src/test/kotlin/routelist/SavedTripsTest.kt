/*
 * Replaces the shared HTTP client with a ktor MockEngine instead of using FakeServer. The engine
 * records "METHOD path" for each request and answers by path and method. The test opens the saved
 * trips list, waits for both trips, checks the cards, and opens the second trip on the planner
 * map. It waits for the map's loading dialog to finish and for the trip's cities to appear. Then
 * it removes the first trip and reports a network, and the last call recorded must be a PATCH on
 * trip-1.
 */
package routelist

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import api.network.HttpClientHolder
import api.network.installDefaults
import app.result.Environment
import app.route.navigation.RoutePlusMapDestination
import app.route.navigation.SavedRoutesDestination
import app.storage.Storage
import app.storage.setAuthenticatedToken
import com.lorravo.feature.route.planner.presentation.map.activity.RouteMapActivity
import com.lorravo.feature.route.planner.presentation.save.RouteListActivity
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import multiplatform.MultiplatformSettings
import multiplatform.MultiplatformUtils
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import testing.ComposeNodes
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Collections
import java.util.concurrent.TimeUnit

/** Saved trips: the route App.onCreate registers lists the server's trips, one card a trip; one opens on the planner map, which plans it again and shows its steps; one is deleted on the server. */
@RunWith(RobolectricTestRunner::class)
class SavedTripsTest {
    /**
     * The engine's handler appends from whichever thread the client runs on, while the test thread
     * reads the list. The synchronized wrapper keeps the list consistent between those threads.
     */
    private val calls = Collections.synchronizedList(mutableListOf<String>())

    /**
     * Only the id and the titles vary. The coordinates stay Paris and Lyon whatever from and to
     * are, and the leg is 465000 m over 16200 s.
     */
    private fun route(id: String, from: String, to: String) = """{"id":"$id","instructions":[{"kind":"departure","title":"$from","subtitle":"France","coordinates":{"latitude":48.85,"longitude":2.35},"energy":{"percent":80,"value":40.0}},
        {"kind":"route","distance":465000,"travel_time":16200,"polyline":""},
        {"kind":"arrival","title":"$to","subtitle":"France","coordinates":{"latitude":45.76,"longitude":4.83},"energy":{"percent":20,"value":10.0}}]}"""

    /**
     * A saved trip wraps its request, the route as response, a saved date and vehicle ids 1, 2 and
     * 3. Brand 1 and model 2 give the "Brand Model" shown on the card.
     */
    private fun trip(id: String, from: String, to: String) = """{"request":{"departure":{"title":"$from","subtitle":"France","coordinates":{"latitude":48.85,"longitude":2.35},"energy":80},
        "arrival":{"title":"$to","subtitle":"France","coordinates":{"latitude":45.76,"longitude":4.83},"energy":20},"use_tolls":true,"use_highways":true,"instructions":[]},
        "response":${route(id, from, to)},
        "date_saved":"2026-03-01T10:00:00+00:00","vehicle":{"brand":{"id":1,"name":"Brand"},"model":{"id":2,"name":"Model","is_hybrid":false},"version":{"id":3,"name":"Version"}}}"""

    /**
     * The token stored at the end must equal the value the engine asserts on. Its user id 42
     * matches the session user set just before it.
     */
    private fun serve() {
        MultiplatformUtils.settings = MultiplatformSettings(Environment.TEST, enabled = false)
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            calls += "${request.method.value} ${request.url.encodedPath}"
            // Every request must carry exactly the stored token string, with nothing added, in its
            // Authorization header.
            assertEquals("user-token", request.headers[HttpHeaders.Authorization])
            val json = headersOf(HttpHeaders.ContentType, "application/json")
            // Branches are tried in order. If the version lookup is a GET, it only gets the
            // version JSON because its check comes before the GET branch.
            when {
                request.url.encodedPath.endsWith("/versions/3.json") -> respond("""{"content":{"id":3,"name":"Version"}}""", HttpStatusCode.OK, json)
                // Every other GET gets the two saved trips: trip-1 Paris to Lyon and trip-2 Lille
                // to Nantes.
                request.method == HttpMethod.Get -> respond("[${trip("trip-1", "Paris", "Lyon")},${trip("trip-2", "Lille", "Nantes")}]", HttpStatusCode.OK, json)
                // The planning request is answered with trip-2's route, the trip the test opens.
                // The /alternative request gets no itineraries. Anything else, including the
                // deletion, gets 204 with an empty body.
                request.url.encodedPath.endsWith("/itinerary/v1.3") -> respond(route("trip-2", "Lille", "Nantes"), HttpStatusCode.OK, json)
                request.url.encodedPath.endsWith("/alternative") -> respond("""{"itineraries":[]}""", HttpStatusCode.OK, json)
                else -> respond("", HttpStatusCode.NoContent)
            }
        }) { installDefaults(1_000) }
        // The session is set directly, so no sign-in request is needed.
        app.session.UserSession.userLazy.value = app.session.signedInUser(42, "Lille")
        GlobalContext.get().get<Storage>().setAuthenticatedToken(
            AuthenticatedTokenStoredEntity("user-token", "refresh", "2099-01-01 00:00:00.000", "2099-01-01 00:00:00.000", 42, "driver@example.org")
        )
    }

    /**
     * Polls up to 100 times. Each try runs 50 ms of main-looper work and then sleeps 50 ms so
     * background threads can progress, about 5 s in all. On timeout it returns without failing, so
     * the assertions that follow report it.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /**
     * The shadow is looked up on every call, so each read sees the callbacks registered by then.
     */
    private fun connectivity() = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java))

    @Test
    fun theSavedTripsAreListedOneOpensOnTheMapAndOneIsDeleted() {
        serve()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(activity).navigate(SavedRoutesDestination.DESTINATION, SavedRoutesDestination.SavedRoutesArgs(false), false)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RouteListActivity::class.java.name, started.component!!.className)
        val list = Robolectric.buildActivity(RouteListActivity::class.java, started).setup().get()
        // Waits until the presenter's flow holds both trips from the GET answer.
        waitFor { list.presenter.routesFlow().value.size == 2 }
        // Each trip's card shows its stops' places and its vehicle; the list scrolls to the second card, whose tap opens that trip.
        assertTrue(ComposeNodes.texts(list).containsAll(listOf("Paris", "Lyon", "Brand Model")))
        // ScrollToIndex with 1 scrolls the list to the second card, which brings trip-2's texts
        // into the semantics tree.
        ComposeNodes.nodes(list).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        assertTrue(ComposeNodes.texts(list).containsAll(listOf("Lille", "Nantes")))
        ComposeNodes.click(list, "Lille")
        val map = shadowOf(list).nextStartedActivity
        assertEquals(RouteMapActivity::class.java.name, map.component!!.className)
        // The planner map plans the trip again behind its loading dialog, then shows the trip's steps.
        val mapScreen = Robolectric.buildActivity(RouteMapActivity::class.java, map).setup().get()
        // peek does not consume the intent, so the next line can still take the loading dialog's
        // intent.
        waitFor { shadowOf(mapScreen).peekNextStartedActivity() != null }
        val loading = shadowOf(mapScreen).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val dialog = community.open(Class.forName(loading.component!!.className) as Class<Activity>, loading)
        // The dialog finishes once the map's work behind it is done; the POST check below confirms
        // a plan was requested.
        waitFor { dialog.isFinishing }
        assertTrue(calls.toString(), "POST /itinerary/v1.3" in calls)
        fun steps() = ComposeNodes.hostedNodes(mapScreen.window.decorView).flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } }
        waitFor { steps().containsAll(listOf("Lille", "Nantes")) }
        // Repeated as an assertion because waitFor does not fail on timeout.
        assertTrue(steps().toString(), steps().containsAll(listOf("Lille", "Nantes")))

        // Index 0 is trip-1. The list drops it at once, before any server call, so trip-2 remains.
        list.onItemRemoved(0)
        assertEquals(listOf("trip-2"), list.presenter.routesFlow().value.map { it.route.route.id })
        // The deletion waits for a network, which Robolectric's connectivity reports only when told.
        waitFor { connectivity().networkCallbacks.isNotEmpty() }
        val network = list.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Same network simulation as the rating test: onAvailable, then internet and validated
        // capabilities, on every callback.
        connectivity().networkCallbacks.toList().forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
        waitFor { calls.any { it.startsWith("PATCH") } }
        // The deletion is sent as a PATCH on trip-1, and it must be the last call recorded.
        assertEquals("PATCH /itinerary/trip-1", calls.last())
    }
}
