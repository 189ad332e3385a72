/*
 * Runs the remote-charge starter view model under Robolectric on a Koin graph built from the app's
 * modules, with a stored signed-in token and a mock HTTP engine that answers by path and records
 * what it answers. `start` launches the starter for a route id and polls the main looper until the
 * starter posts an event on `BusState` for `TelreFenStarterActivity`, then returns that event. The
 * first test applies the returned action to an activity and checks the screen it opens. The second
 * checks the event it gets and that no session is requested. `stopKoin` after each test lets the
 * next `startKoin` begin fresh.
 */
package starter

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.network.HttpClientHolder
import api.network.installDefaults
import app.cache.CacheModule
import app.core2.AppGlobals
import app.core2.BusState
import app.dialogs.ActivityAction
import app.di.factories.DEFAULT_MODULE
import app.di12.PinnedStationsModule
import app.di2.AppModule
import app.result.Environment
import app.route.TelreFenRoute
import app.storage.Storage
import app.storage.setAuthenticatedToken
import app.telrefen.events.TelreFenLocationEvent
import com.lorravo.feature.telreFen.presentation.launch.starter.TelreFenStarterActivity
import com.lorravo.feature.telreFen.presentation.view.starter.TelreFenViewStarterActivity
import com.lorravo.feature.telreFen.presentation.view.starter.TelreFenViewStarterIntentFactory
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.headersOf
import multiplatform.MultiplatformSettings
import multiplatform.MultiplatformUtils
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registry.Registry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteChargeStarterViewModelTest {
    /**
     * Holds "METHOD path" for each request that got an answer from `answers`, in the order they
     * came; the first test compares this list exactly.
     */
    private val calls = mutableListOf<String>()
    /**
     * Keys are path fragments matched with `in`, so "/v2/pools/" serves both pool 77 and pool 78,
     * and "/sessions" serves "/users/7/sessions". In the pool, connector 77 has an evse id and is
     * remote-compatible; connector 78 has neither.
     */
    private val answers = mapOf("/v2/pools/" to """{"id":77,"slug":"gare","name":"Gare","icon":"i","coordinates":{"lat":45.7,"lon":4.8},"postal_code":"69002","city":"Lyon","amenities":[],"speed":"fast","location":"public","state":"PUBLISHED",
            "stations":[{"id":1,"label":"A","connectors":[{"id":77,"evse_id":501,"type":"combo_type_2","is_remote_charge_compatible":true},{"id":78,"type":"combo_type_2"}]}]}""",
        "/sessions" to """{"uid":"s-1","pass_id":3,"date_created":"2026-12-15T08:00:00+00:00","status":"WAITING_STATION","is_remote_charge_available":true}""")

    /** Loads the modules App.onCreate loads and the starter's own over a signed-in user and a fake server; returns what the starter posts. */
    private fun start(routeId: Long): Any {
        // The application is set globally before any module is loaded.
        val app = ApplicationProvider.getApplicationContext<Application>().also { AppGlobals.application = it }
        MultiplatformUtils.settings = MultiplatformSettings(Environment.TEST, enabled = false)
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            val answer = answers.entries.firstOrNull { it.key in request.url.encodedPath }?.value
            // Requests that match no answer get a reply but are not recorded, so `calls` only
            // shows the pool and session requests.
            if (answer != null) calls += "${request.method.value} ${request.url.encodedPath}"
            respond(answer ?: """{"photos":[]}""", headers = headersOf("Content-Type", "application/json"))  // pool photos: none
        }) { installDefaults(1_000) }
        val koin = startKoin { androidContext(app); modules(module(moduleDeclaration = CacheModule(null, null, null, null, null, null)),
            module(moduleDeclaration = AppModule(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)),
            module(moduleDeclaration = DEFAULT_MODULE), module(moduleDeclaration = PinnedStationsModule.instance)) }.koin
        // The 7 in this token matches the "/users/7/sessions" request the first test expects.
        koin.get<Storage>().setAuthenticatedToken(AuthenticatedTokenStoredEntity("token", "refresh", "2099-01-01 00:00:00.000", "2099-01-01 00:00:00.000", 7, "driver@example.org"))
        // Clears any earlier event so the poll below can only return one this starter posts.
        BusState.events.value = null
        koin.get<RemoteChargeStarterViewModel> { parametersOf(routeId, null, null) }.start()
        // Up to 200 rounds with a 25 ms sleep, about five seconds, before giving up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // `repeat` is inline, so this `return` leaves `start` with the first matching event.
            BusState.events.value?.takeIf { it.subject.startsWith("TelreFenStarterActivity.") }?.let { return it.event }
            Thread.sleep(25)
        }
        // The recorded calls show how far the starter got.
        throw AssertionError("the starter posted nothing; calls: $calls")
    }

    @After fun stop() = stopKoin()

    @Test
    fun aLiveConnectorOfThePoolStartsTheChargeAndOpensItsScreen() {
        Registry.register(TelreFenRoute.REMOTE_CHARGE_ROUTE, TelreFenViewStarterIntentFactory, null)  // as App.onCreate does
        val action = start(77) as ActivityAction
        val activity = Robolectric.buildActivity(TelreFenStarterActivity::class.java).get()  // built, never started
        action.action(activity)
        val opened = shadowOf(activity).nextStartedActivity  // the charge screen's intent; Robolectric does not launch it
        assertEquals(TelreFenViewStarterActivity::class.java.name, opened.component?.className)
        assertEquals("s-1", opened.getParcelableExtra<TelreFenRoute.TelreFenArgs>(Navigator.ARGS)?.sessionId)
        // Order matters: the pool is read before the session is created.
        assertEquals(listOf("GET /v2/pools/77", "POST /users/7/sessions"), calls)
    }

    @Test
    fun aConnectorThatIsNotLiveOpensTheConnectorPicker() {
        // Route 78 is not remote-compatible, so the starter posts a location event for the pool,
        // "Gare", and never posts a session.
        assertEquals("Gare", (start(78) as TelreFenLocationEvent).point.name)
        assertEquals(listOf("GET /v2/pools/78"), calls)
    }
}
