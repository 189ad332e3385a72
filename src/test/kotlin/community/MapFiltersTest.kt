package community

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.core2.AppGlobals
import app.model.LocationModel
import com.lorravo.feature.filters.presentation.FiltersActivity
import com.lorravo.feature.home.presentation.HomeActivity
import location.LocationStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The map's filters: the filters button opens the filters sheet; once validated, the map asks the pools API again with them. */
@RunWith(RobolectricTestRunner::class)
class MapFiltersTest {
    private val server = FakeServer(garePartDieuServer + mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
    )).install()

    private fun tag(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.TestTag) { null }

    private fun text(node: SemanticsNode) = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString { it.text }

    /** Clicks the node showing [label], or the nearest of its parents that takes clicks. */
    private fun click(activity: android.app.Activity, label: String) {
        var node: SemanticsNode? = ComposeNodes.hostedNodes(activity.window.decorView).first { text(it) == label }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun validatedFiltersGoWithTheNextPoolsRequest() {
        AppGlobals.prefs.edit().putString("WIZARD", "[\"MapFilter\",\"MapLegend\"]").commit()
        LocationStore.currentLocation.value = LocationModel(45.76, 4.86)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // the position button (after the filters, list and favourites buttons) shows an area, whose pools are asked for
        val shown = ComposeNodes.hostedNodes(home.window.decorView)
        val filtersButton = shown.indexOfFirst { tag(it) == "hp-filtersBTN" }
        shown.drop(filtersButton + 1).filter { SemanticsActions.OnClick in it.config }[2].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(server.urls.any { "/charging_pools.json" in it && "is_always_open" !in it })

        var node: SemanticsNode? = shown[filtersButton]
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.children.firstOrNull()
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FiltersActivity::class.java.name, intent.component!!.className)
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, intent).setup().get()
        idle()
        click(filters, "Open 24/7")
        click(filters, "At least 4 ★️")
        server.urls.clear()
        click(filters, "Validate")

        assertTrue(filters.isFinishing)
        val pools = server.urls.single { "/charging_pools.json" in it }
        assertTrue(pools, "is_always_open=true" in pools && "rating=4" in pools)
    }
}
