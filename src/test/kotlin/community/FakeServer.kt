package community

import api.network.HttpClientHolder
import api.network.installDefaults
import app.di2.ChargemapServiceDefinition
import app.model.AuthenticatedUserModel
import app.session.UserSession
import app.storage.Storage
import app.storage.setAuthenticatedToken
import com.lorravo.multiplatform.storage.entities.AuthenticatedTokenStoredEntity
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.headersOf
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.koin.core.context.GlobalContext

/** A fake of the app's servers behind the real Ktor and Retrofit clients: answers by path (a key with a '?' by a Ktor call's path and query), keeps each call with its body. */
class FakeServer(private val answers: Map<String, String>) {
    val calls = mutableListOf<String>()
    /** The whole URL of each Ktor call, query included. */
    val urls = mutableListOf<String>()

    private fun answer(method: String, path: String, body: String, query: String = ""): String? {
        val answer = answers.entries.firstOrNull { (if ('?' in it.key) path + query else path).contains(it.key) }?.value
        synchronized(calls) { calls += "$method $path $body".trim() }
        return answer
    }

    fun install(): FakeServer {
        HttpClientHolder.client = HttpClient(MockEngine { request ->
            val body = (request.body as? OutgoingContent.ByteArrayContent)?.bytes()?.decodeToString() ?: ""
            synchronized(urls) { urls += request.url.toString() }
            val answer = answer(request.method.value, request.url.encodedPath, body, "?" + request.url.encodedQuery)
            respond(answer ?: "{}", if (answer == null) HttpStatusCode.NotFound else HttpStatusCode.OK, headersOf("Content-Type", "application/json"))
        }) { installDefaults(1_000) }
        ChargemapServiceDefinition.interceptors += Interceptor { chain ->
            val request = chain.request()
            val body = request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() } ?: ""
            val answer = answer(request.method, request.url.encodedPath, body)
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(if (answer == null) 404 else 200).message("")
                .body((answer ?: "{}").toResponseBody("application/json".toMediaType())).build()
        }
        return this
    }

    /** Signs [user] in as LoginUC does: the session's user and the stored token. */
    fun signIn(user: AuthenticatedUserModel) {
        UserSession.userLazy.value = user
        GlobalContext.get().get<Storage>().setAuthenticatedToken(
            AuthenticatedTokenStoredEntity("token", "refresh", "2099-01-01 00:00:00.000", "2099-01-01 00:00:00.000", user.id, user.email)
        )
    }
}

/** Starts [cls] from [intent] up to resumed; its window is not attached, so nothing is composed. */
fun <T : android.app.Activity> open(cls: Class<T>, intent: android.content.Intent?): T =
    org.robolectric.Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume().get()

/** Lets the main looper's clock run on while the fake server answers on other threads (about 2 s). */
fun idle() = repeat(40) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(25) }

/**
 * Lets [ms] pass (and 50 ms of real time for the fake server's answers) on the main looper and on the
 * [compose] rule's clock, which drives every window's frames while the rule runs.
 */
fun pass(ms: Long, compose: androidx.compose.ui.test.junit4.ComposeTestRule? = null) {
    Thread.sleep(50)
    testing.ComposeNodes.settle(ms)
    compose?.mainClock?.advanceTimeBy(ms)
}

/** The Compose nodes [activity] shows, 300 ms on. */
fun shown(activity: android.app.Activity, compose: androidx.compose.ui.test.junit4.ComposeTestRule? = null): List<androidx.compose.ui.semantics.SemanticsNode> {
    pass(300, compose)
    return testing.ComposeNodes.hostedNodes(activity.window.decorView)
}

private fun views(v: android.view.View): String = v.javaClass.simpleName + "(${v.width}x${v.height})" +
    ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).joinToString(",", "[", "]") { views(g.getChildAt(it)) } } ?: "")

/** Taps the control tagged or labelled [key] on [activity] (or the clickable one holding it), then lets the wizard's page turn (400 ms) pass. */
fun tap(activity: android.app.Activity, key: String, compose: androidx.compose.ui.test.junit4.ComposeTestRule? = null) {
    val props = androidx.compose.ui.semantics.SemanticsProperties
    val onClick = androidx.compose.ui.semantics.SemanticsActions.OnClick
    fun find() = shown(activity, compose).firstOrNull { node ->
        node.config.getOrElseNullable(props.TestTag) { null } == key || node.config.getOrElseNullable(props.Text) { null }.orEmpty().any { it.text == key }
    }
    val node = (1..10).firstNotNullOfOrNull { find() }
        ?: throw AssertionError("no \"$key\" on ${activity.javaClass.simpleName} (finishing: ${activity.isFinishing}) among " +
            shown(activity, compose).flatMap { it.config.getOrElseNullable(props.Text) { null }.orEmpty().map { t -> t.text } } + " in " + views(activity.window.decorView))
    generateSequence(node) { it.parent }.first { onClick in it.config }.config[onClick].action!!.invoke()
    pass(500, compose)
}

/** The nearby pools API's point for pool 77, 300 m away, with two 50 kW Combo connectors. */
const val NEARBY_POINT_77 = """{"lat":45.76,"lng":4.86,"icon":"pin","distance":300,"pool":{"object_state_id":2,"id":77,"slug":"gare","name":"Gare Part-Dieu","is_always_open":true,
    "is_free":false,"should_check_prices":false,"city":"Lyon","charging_connectors":[{"count":2,"power_max":50.0,"type":"combo_type_2"}],"schedules":[],
    "country_code":"FR","can_charge_with_chargemap":true,"can_remote_start_charge":false}}"""

/** The pools API's answer for pool 77, Gare Part-Dieu in Lyon, with one 50 kW Combo connector. */
const val POOL_77 = """{"id":77,"slug":"gare","name":"Gare Part-Dieu","icon":"i","coordinates":{"lat":45.76,"lon":4.86},"postal_code":"69003","city":"Lyon","amenities":[],
    "speed":"fast","location":"public","state":"PUBLISHED","stations":[{"id":1,"label":"A","connectors":[{"id":501,"type":"combo_type_2","power":50.0}]}]}"""

/** Opens pool [poolId]'s details through the route App registers for the pool lists, as the nearby list does, and waits for [name] to show. */
fun openPoolDetails(compose: androidx.compose.ui.test.junit4.ComposeTestRule, poolId: Long, name: String):
    androidx.test.core.app.ActivityScenario<com.lorravo.feature.pool.details.presentation.DetailsActivity> {
    val host = org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
    navigation.Navigator.from(host).navigate(app.route.PoolDetailsRoute.ROUTE, app.route.PoolDetailsRoute.Args(poolId, app.route.PoolDetailsRoute.ListingType.List, 0), false)
    val details = androidx.test.core.app.ActivityScenario.launch<com.lorravo.feature.pool.details.presentation.DetailsActivity>(
        org.robolectric.Shadows.shadowOf(host).nextStartedActivity)
    compose.waitUntil(5_000) { compose.onAllNodes(androidx.compose.ui.test.hasText(name)).fetchSemanticsNodes().isNotEmpty() }
    return details
}

/**
 * Opens the home screen (its Map tab) with the device in Lyon and taps the map's position button (after
 * the filters, list and favourites buttons), so the map shows the area around it and asks for its pools.
 */
fun showMapAroundLyon(): com.lorravo.feature.home.presentation.HomeActivity {
    app.core2.AppGlobals.prefs.edit().putString("WIZARD", "[\"MapFilter\",\"MapLegend\"]").commit()
    location.LocationStore.currentLocation.value = app.model.LocationModel(45.76, 4.86)
    val activity = org.robolectric.Robolectric.buildActivity(com.lorravo.feature.home.presentation.HomeActivity::class.java).setup().get()
    idle()
    val shown = testing.ComposeNodes.hostedNodes(activity.window.decorView)
    val filters = shown.indexOfFirst { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.TestTag) { null } == "hp-filtersBTN" }
    val onClick = androidx.compose.ui.semantics.SemanticsActions.OnClick
    shown.drop(filters + 1).filter { onClick in it.config }[2].config[onClick].action!!.invoke()
    idle()
    return activity
}
