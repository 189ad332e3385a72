package community

import androidx.activity.ComponentActivity
import app.ui.ComposeStatusSuccess
import com.lorravo.feature.legend.presentation.LegendBottomSheet
import legend2.LegendBottomSheetVM
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.LegendRoute

/** The map legend: the route opens the legend sheet, which shows the groups the server returns. */
@RunWith(RobolectricTestRunner::class)
class MapLegendTest {
    private val server = FakeServer(mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/legend.json" to """[{"title":"Pins","items":[{"icons":["https://img.example/pin.svg"],"title":"Available","subtitle":"A connector is free"},{"icons":[],"title":"Busy"}]}]""",
    )).install()

    @Test
    fun theLegendShowsTheServersGroups() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(LegendRoute)
        val sheet = open(LegendBottomSheet::class.java, shadowOf(host).nextStartedActivity)
        idle()
        val viewModel = sheet.presenter() as LegendBottomSheetVM
        assertEquals(ComposeStatusSuccess, viewModel.uiState.value)
        val group = viewModel.legendGroups.value.single()
        assertEquals("Pins", group.title)
        assertEquals(listOf("Available", "Busy"), group.lines.map { it.title })
        assertEquals("GET /legend.json", server.calls.last())
    }
}
