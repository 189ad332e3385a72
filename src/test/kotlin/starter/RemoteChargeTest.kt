package starter

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import app.garvitec.RealtimeJsonHandler
import app.garvitec.RealtimeStringHandler
import app.model.AdsModel
import app.model.CurrentPassModel
import app.model.UserFeaturesModel
import app.model.DeactivationReason
import app.model.Pass
import app.model.PassState
import app.model.TeslaLinkState
import app.session.RemoteConfig
import app.session.signedInUser
import app.session.UserSession
import app.websocket.WebsocketClient
import app.websocket.WebsocketProcedure
import app.websocket.WebsocketTopic
import com.lorravo.feature.connector.details.presentation.ConnectorDetailsBottomSheet
import com.lorravo.core.presentation.dialogs.info.InfoDialog
import com.lorravo.feature.telreFen.presentation.view.finish.TelreFenViewFinishActivity
import com.lorravo.feature.telreFen.presentation.view.process.TelreFenViewActivity
import community.FakeServer
import community.idle
import community.openPoolDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A remote charge from a pool's connector: a signed-in driver with a pass starts it from the connector's sheet; the charge screen waits for the
 * station, becomes charging on the pass's start event and shows its updates; "Stop the charge", confirmed, asks the server, and the stop
 * event of the pass opens the finish screen with the charge's receipt.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteChargeTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(linkedMapOf(
        "/token" to """{"oauth2_access_token":"anon","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/v2/pools/77" to """{"id":77,"slug":"gare","name":"Gare Part-Dieu","icon":"i","coordinates":{"lat":45.76,"lon":4.86},"postal_code":"69003",
            "city":"Lyon","amenities":[],"speed":"fast","location":"public","state":"PUBLISHED","chargemap_pass_compatible":true,
            "stations":[{"id":1,"label":"A","connectors":[{"id":71,"evse_id":501,"remote_identifier":"FR*EVE*501","is_remote_charge_compatible":true,"type":"combo_type_2","power":50}]}]}""",
        "/users/7/sessions/s-1/stop" to "{}",
        "/users/7/sessions" to """{"uid":"s-1","pass_id":3,"date_created":"2026-12-15T08:00:00+00:00","status":"WAITING_STATION","is_remote_charge_available":true,
            "pool_id":77,"pool_name":"Gare Part-Dieu","connector_id":71,"connector_type":"combo_type_2"}""",
    ))

    /** The events server's side of the app's websocket client: the topics the app listens to, and what it sends on them. */
    private val events = object : WebsocketClient {
        val topics = mutableMapOf<String, (String) -> Unit>()
        override fun listen(topic: WebsocketTopic, onString: (message: String) -> Unit, onMap: (message: Map<String, Any>) -> Unit) { topics[topic.name] = onString }
        override fun unsubscribe(topic: WebsocketTopic) { topics.remove(topic.name) }
        override fun call(chargepoint: WebsocketProcedure, onString: RealtimeStringHandler, onJson: RealtimeJsonHandler) = Unit
        override fun cancel(chargepoint: WebsocketProcedure) = Unit
    }

    private val features = RemoteConfig.configLazy.value

    @After fun reset() { RemoteConfig.configLazy.value = features }

    private fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
        .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** Waits for [text] on the screens shown; fails with the texts they show. */
    private fun shows(text: String) = try {
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        throw AssertionError("no \"$text\" in ${texts()}; calls: ${server.calls}", e)
    }

    @Test
    fun aStartedChargeIsStoppedAndShowsItsReceipt() {
        server.install()
        GlobalContext.get().loadModules(listOf(module { single<WebsocketClient> { events } }), allowOverride = true)
        RemoteConfig.configLazy.value = UserFeaturesModel(AdsModel(), false, "0.0.0", Int.MAX_VALUE, false, false, false, true, false, true,
            emptyList(), true, false, false, false, false, false)  // the remote charge feature on, as the features API answers
        val pass: Pass = CurrentPassModel(Pass.PassIssuer.Chargemap, 3, PassState.Activated, null as DeactivationReason?, 1, 2026, 1, TeslaLinkState.DISABLED)
        server.signIn(signedInUser(7, "Lyon").copy(pass = pass))

        // The pool, then its connector's sheet, which offers the remote charge.
        val details = openPoolDetails(compose, 77, "Gare Part-Dieu")
        lateinit var sheet: android.content.Intent
        compose.onNodeWithText("Connectors").performClick()
        compose.onNodeWithText("FR*EVE*501").performClick()
        details.onActivity { sheet = shadowOf(it).nextStartedActivity }
        val connector = ActivityScenario.launch<ConnectorDetailsBottomSheet>(sheet)
        shows("Start the charge")
        compose.onNodeWithText("Start the charge").performClick()
        idle()

        // The sheet asks the server to start on that connector, keeps the session among the user's charges and opens it.
        assertTrue(server.calls.toString(), server.calls.map { it.filterNot(Char::isWhitespace) }
            .any { it.startsWith("POST/users/7/sessions{") && "\"connector_id\":71" in it && "\"evse_id\":501" in it })
        assertEquals(listOf("s-1"), UserSession.getUser()?.remoteCharges?.map { it.sessionUid })
        lateinit var session: android.content.Intent
        connector.onActivity { session = shadowOf(it).nextStartedActivity }
        val charge = ActivityScenario.launch<TelreFenViewActivity>(session)
        shows("Waiting for the station")

        // The pass's events, as the events server sends them: the station accepts the start, the charge starts, then runs.
        val passEvents = events.topics.getValue("com.lorravo.passes.3")
        passEvents("""{"event_type":"REMOTE_CHARGE_START_ACCEPTED","session_uid":"s-1"}""")
        passEvents("""{"event_type":"CHARGE_STARTED","session_uid":"s-1","energy":0,"start_date":"2026-12-15T08:01:00+00:00"}""")
        passEvents("""{"event_type":"CHARGE_PROCESSING","session_uid":"s-1","energy":7400,"start_date":"2026-12-15T08:01:00+00:00"}""")
        shows("Charge in progress")
        shows("7.4 kWh")  // the update's energy

        // Stop the charge, confirmed: the stop request reaches the server and the button waits for the stop event.
        shows("Stop the charge")  // the stop button's label, shown a while once it comes
        compose.onNodeWithText("Stop the charge").performSemanticsAction(SemanticsActions.OnClick)
        lateinit var confirm: android.content.Intent
        charge.onActivity { confirm = shadowOf(it).nextStartedActivity }
        ActivityScenario.launch<InfoDialog>(confirm)
        shows("Are you sure?")
        compose.onNodeWithText("Stop").performSemanticsAction(SemanticsActions.OnClick)
        idle()
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("POST /users/7/sessions/s-1/stop") })
        passEvents("""{"event_type":"CHARGE_STOPPED","session_uid":"s-1","energy":12400,
            "start_date":"2026-12-15T08:00:00+00:00","end_date":"2026-12-15T08:45:00+00:00"}""")
        idle()
        lateinit var finish: android.content.Intent
        charge.onActivity { finish = shadowOf(it).nextStartedActivity }
        assertEquals(TelreFenViewFinishActivity::class.java.name, finish.component?.className)
        ActivityScenario.launch<TelreFenViewFinishActivity>(finish)
        shows("Energy consumed: 12.4 kWh")  // the receipt: the energy of the stop event, and its duration
        assertTrue(texts().toString(), texts().any { it.startsWith("Duration: ") && "45" in it })
    }
}
