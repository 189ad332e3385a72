/*
 * Opens the home screen, clicks the clickable ancestor of its Legend text, and starts the legend
 * sheet from the resulting intent. The sheet is started through open(), which attaches no window
 * and composes nothing, so the checks read the sheet's view model and the fake server's call log
 * rather than the screen.
 */
package community

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.core2.AppGlobals
import app.ui.ComposeStatusSuccess
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.legend.presentation.LegendBottomSheet
import legend2.LegendBottomSheetVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The map legend: the Map tab's legend chip opens the legend sheet, which shows the groups the server returns. */
@RunWith(RobolectricTestRunner::class)
class MapLegendTest {
    /**
     * One group of two lines. The second line has no icons and no subtitle.
     */
    private val server = FakeServer(mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/legend.json" to """[{"title":"Pins","items":[{"icons":["https://img.example/pin.svg"],"title":"Available","subtitle":"A connector is free"},{"icons":[],"title":"Busy"}]}]""",
    )).install()

    @Test
    fun theMapTabsLegendShowsTheServersGroups() {
        AppGlobals.prefs.edit().putString("WIZARD", "[\"MapFilter\",\"MapLegend\"]").commit()  // seen, so the chip's badge does not animate
        val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // The first hosted node whose Text list holds exactly "Legend".
        val legend = ComposeNodes.hostedNodes(host.window.decorView).first { "Legend" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        // The label itself may not take clicks, so its nearest clickable ancestor is clicked, and
        // first throws if none exists.
        generateSequence(legend) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val sheet = open(LegendBottomSheet::class.java, shadowOf(host).nextStartedActivity)
        idle()
        // The cast throws if the sheet's presenter is another type.
        val viewModel = sheet.presenter() as LegendBottomSheetVM
        assertEquals(ComposeStatusSuccess, viewModel.uiState.value)
        val group = viewModel.legendGroups.value.single()
        assertEquals("Pins", group.title)
        assertEquals(listOf("Available", "Busy"), group.lines.map { it.title })
        // Each call is logged as "method path body" and trimmed, so a GET with an empty body is
        // exactly "GET /legend.json", and list membership can match it.
        assertTrue(server.calls.toString(), "GET /legend.json" in server.calls)
    }
}
