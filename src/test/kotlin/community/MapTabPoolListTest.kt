package community

import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.core2.AppGlobals
import app.pool.nearby.NearbyPoolsFragment
import app.session.signedInUser
import com.lorravo.core.presentation.bottomSheets.detailsActions.DetailsActionsBottomSheet
import com.lorravo.feature.home.presentation.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/**
 * The Map tab's pool list: its button shows the server's pools beside the map, a pool tapped opens its preview sheet, whose pin pins the
 * pool and whose GPS icon opens the navigation to it; its actions button opens the pool's actions sheet, whose GPS opens the maps
 * app on the pool and whose "Copy the address" copies the pool's address.
 */
@RunWith(RobolectricTestRunner::class)
class MapTabPoolListTest {
    private val server = FakeServer(garePartDieuServer + mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/v2/pools/77" to """{"id":77,"slug":"gare","name":"Gare Part-Dieu","icon":"i","coordinates":{"lat":45.76,"lon":4.86},"postal_code":"69003",
            "city":"Lyon","street_name":"Rue du Dr Bouchut","amenities":[],"speed":"fast","location":"public","state":"PUBLISHED","stations":[]}""",
    )).install()

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aPoolOfTheListOpensItsPreviewWhosePinGpsAndActionsWork() {
        server.signIn(signedInUser(7, "Lyon"))
        val activity = openFromMapList("Gare Part-Dieu")
        assertTrue(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is NearbyPoolsFragment })
        val preview = ComposeNodes.hostedNodes(activity.window.decorView).single { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "poolPreviewP-page" }
        assertTrue(preview.texts().toString(), "Gare Part-Dieu" in preview.texts())

        // the header's icons after the pool's name: the GPS icon, then the pin
        val sheet = ComposeNodes.hostedNodes(activity.window.decorView)
        val (gps, pin) = sheet.drop(sheet.indexOfFirst { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "poolPreviewP-name" })
            .filter { SemanticsActions.OnClick in it.config }
        pin.click()
        idle()
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("POST /v2/users/7/bookmarks") && "\"pool_id\": 77" in it })
        while (shadowOf(activity).nextStartedActivity != null) Unit
        gps.click()
        assertEquals("geo:45.76,4.86?q=45.76,4.86(Gare Part-Dieu)", shadowOf(activity).nextStartedActivity.data.toString())

        // the preview's actions button opens the actions sheet, where the control labelled [label] is tapped
        fun actionsSheet(label: String) = ComposeNodes.hostedNodes(activity.window.decorView)
            .single { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "chpDtlP-actions" }.click()
            .let { Robolectric.buildActivity(DetailsActionsBottomSheet::class.java, shadowOf(activity).nextStartedActivity).setup().get() }
            .also { tap(it, label) }
        assertEquals("geo:45.76,4.86?q=45.76,4.86(Gare Part-Dieu)", shadowOf(actionsSheet("GPS")).nextStartedActivity.data.toString())
        val copied = actionsSheet("Copy the address")
        assertEquals("Rue du Dr Bouchut, 69003 Lyon", copied.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertTrue(copied.isFinishing)
    }
}

private fun SemanticsNode.texts(): List<String> =
    config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + children.flatMap { it.texts() }

/** Opens the home's Map tab, taps its list button (after the filters button), then the row of pool [name], which opens its preview sheet. */
fun openFromMapList(name: String): HomeActivity {
    AppGlobals.prefs.edit().putString("WIZARD", "[\"MapFilter\",\"MapLegend\"]").commit()
    val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    idle()
    val shown = ComposeNodes.hostedNodes(activity.window.decorView)
    val filters = shown.indexOfFirst { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "hp-filtersBTN" }
    val inFilters = shown[filters].let { f -> shown.filter { n -> generateSequence(n) { it.parent }.any { it.id == f.id } } }
    val onClick = SemanticsActions.OnClick
    shown.drop(filters + 1).first { onClick in it.config && it !in inFilters }.config[onClick].action!!.invoke()
    idle()
    ComposeNodes.hostedNodes(activity.window.decorView).first { onClick in it.config && name in it.texts() }.config[onClick].action!!.invoke()
    idle()
    return activity
}
