package community

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.core2.AppGlobals
import app.model.LocationModel
import com.lorravo.feature.home.presentation.HomeActivity
import location.LocationStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.ComposeNodes

/** The Map tab's pins: once the camera stops on the device's position, the pools API is asked for the area the map shows. */
@RunWith(RobolectricTestRunner::class)
class MapPinsTest {
    private val server = FakeServer(garePartDieuServer + mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
    )).install()

    @Test
    fun thePositionButtonLoadsThePoolsOfTheAreaShown() {
        AppGlobals.prefs.edit().putString("WIZARD", "[\"MapFilter\",\"MapLegend\"]").commit()
        LocationStore.currentLocation.value = LocationModel(45.76, 4.86)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // the position button comes after the filters, list and favourites buttons
        val shown = ComposeNodes.hostedNodes(activity.window.decorView)
        val filters = shown.indexOfFirst { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "hp-filtersBTN" }
        shown.drop(filters + 1).filter { SemanticsActions.OnClick in it.config }[2].config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        val pools = server.urls.single { "/charging_pools.json" in it }
        val (north, west) = Regex("viewportNW=([0-9.]+)%3B([0-9.]+)").find(pools)!!.destructured.toList().map { it.toDouble() }
        val (south, east) = Regex("viewportSE=([0-9.]+)%3B([0-9.]+)").find(pools)!!.destructured.toList().map { it.toDouble() }
        assertTrue(pools, 45.76 in south..north && 4.86 in west..east && north - south < 0.1)
    }
}
