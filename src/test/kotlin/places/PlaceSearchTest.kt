package places

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.core2.AppGlobals
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.places.presentation.PlaceActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

internal fun shown(activity: Activity) = ComposeNodes.hostedNodes(activity.window.decorView)

internal fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { node ->
    node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text)
}

/** Clicks the nearest clickable node that holds the node tagged or labelled [key]. */
internal fun click(nodes: List<SemanticsNode>, key: String) {
    val node = nodes.first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == key || key in texts(listOf(it)) }
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The Jawg search's answer to "Lyon". */
internal fun searchServer() = FakeServer(mapOf(
    "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
    "/places/v1/autocomplete" to """{"features":[{"properties":{"gid":"p2","name":"Lyon","layer":"locality","label":"Lyon, France"},"geometry":{"coordinates":[4.83,45.76]}}]}""",
)).install()

/** Opens the place search [home] started, types Lyon in it and picks the place found. */
internal fun pickLyon(home: Activity, server: FakeServer): PlaceActivity {
    val started = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == PlaceActivity::class.java.name }
    val search = Robolectric.buildActivity(PlaceActivity::class.java, started).setup().get()
    ComposeNodes.type(search, "plc-srch-input", "Lyon")
    idle()
    assertTrue(server.urls.toString(), server.urls.any { "places/v1/autocomplete" in it && "text=Lyon" in it })
    click(shown(search), "Lyon\nLyon, France")
    idle()
    return search
}

/** The route form's arrival field opens the place search; the place picked there becomes the arrival. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {
    @Test
    fun theArrivalFieldOpensThePlaceSearchWhosePickedPlaceBecomesTheArrival() {
        val server = searchServer()
        // the map's wizard steps are seen, so their badges do not animate for ever
        AppGlobals.prefs.edit().putString("WIZARD", "[\"MapFilter\",\"MapLegend\"]").commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        click(shown(home), "hp-ft-route")
        idle()
        click(shown(home), home.getString(R.string.planner_arrival))

        val search = pickLyon(home, server)

        assertTrue(search.isFinishing)
        assertTrue(texts(shown(home)).toString(), "Lyon" in texts(shown(home)))
    }
}
