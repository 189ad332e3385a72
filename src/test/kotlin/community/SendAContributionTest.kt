package community

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.FilterStateStore
import app.core2.ImageResizer
import app.model.CountryModel
import app.model.LocationModel
import app.model2.PoolAddressModel
import app.route.EditCoordinatesRoute
import app.util.helpers.postPrefixedEvent
import com.lorravo.feature.pool.edit.presentation.coordinates.EditCoordinatesActivity
import pricing.location.LocationPrice
import app.session.signedInUser
import com.lorravo.core.dialogs.info.InfoDialog
import com.lorravo.core.dialogs.loading.LoadingDialog
import com.lorravo.feature.pool.edit.presentation.EditActivity
import com.lorravo.feature.pool.edit.presentation.StationEditorTest.Companion.settle
import com.lorravo.feature.pool.edit.presentation.bottomSheets.schedules.SchedulesBottomSheet
import java.io.File
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.aprilapps.easyimage.MediaFile
import pl.aprilapps.easyimage.MediaSource
import route.EditPoolRoute
import routes.StationEditRoute

/**
 * The station editor sends a pool whose steps have no error: the edited name, the place the pool is moved to on the
 * map, its free parking, the station's free charge and car spaces, the opening hours picked in the schedules sheet,
 * then the photo added on the photos step, reach the server; the "online" message's OK closes the editor.
 */
@RunWith(RobolectricTestRunner::class)
class SendAContributionTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(mapOf(
        "/v2/charging_pools/77/latest_state.json" to LATEST_STATE_77,
        "/v2/charging_pools/77/photos.json" to """{"id":"5","path":"https://img.example/5.jpg"}""",
        "/v2/charging_pools.json" to """{"response":{"content":{"id":77}}}""",
    )).install()

    @Test
    fun theEditedPoolItsHoursAndItsNewPhotoAreSent() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        server.signIn(signedInUser(7, "Lyon"))
        val from = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(from).navigate(StationEditRoute, EditPoolRoute.EvreRoArgs(77L, null, 6, 0), false)
        val editor = ActivityScenario.launch<EditActivity>(shadowOf(from).nextStartedActivity)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Gare Part-Dieu").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("vellevik-name").performTextReplacement("Gare Part-Dieu Villette")
        lateinit var editorActivity: EditActivity
        editor.onActivity { editorActivity = it }
        compose.onNodeWithTag("vellevik-coordinates").performScrollTo().performClick(); settle(compose)
        val map = shadowOf(editorActivity).nextStartedActivity  // the map that moves the pool, on the pool's address
        assertEquals(EditCoordinatesActivity::class.java.name, map.component?.className)
        assertEquals("Rue du Dr Bouchut", map.getParcelableExtra<EditCoordinatesRoute.EditCoordinatesParams>(Navigator.ARGS)!!.poolAddressModel!!.streetName)
        // The map screen answers with the position it was left on and the address taken there.
        postPrefixedEvent("", LocationPrice(LocationModel(45.76, 4.86), PoolAddressModel("69003", "Lyon", "Place Charles Béraudier", "1", null, CountryModel(1, "France", "FR", null, null))))
        settle(compose)
        compose.onNodeWithText("Place Charles Béraudier").assertExists()

        compose.onNodeWithText("Next").performClick(); settle(compose)
        compose.onNodeWithText("Free").performScrollTo().performClick()  // the information step's parking
        compose.onNodeWithText("Add opening hours").performScrollTo().performClick(); settle(compose)
        val hours = open(SchedulesBottomSheet::class.java, shadowOf(editorActivity).nextStartedActivity)
        hours.clearSchedules()  // the sheet's add button: a range of 08:00 - 17:00 on every day
        hours.onFabClick()
        settle(compose)

        compose.onNodeWithText("Next").performClick(); settle(compose)
        compose.onNodeWithText("Free").performScrollTo().performClick()  // the station's charge section
        compose.onNodeWithTag("vellevik-cars-0").onChildAt(2).performScrollTo().performClick(); settle(compose)
        compose.onNodeWithText("Next").performClick(); settle(compose)
        compose.onNodeWithTag("vellevik-photo-0").performClick()  // add a photo: the picker stand-in opens nothing
        val picked = File(context.cacheDir, "picked.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        ImageResizer(editorActivity).onMediaFilesPicked(arrayOf(MediaFile(picked)), MediaSource.GALLERY)  // what the picker hands back
        settle(compose)

        compose.onNodeWithText("Next").performClick(); settle(compose)
        val sent = send(compose, editorActivity, server).replace(Regex("\"\\s*:\\s*"), "\":")
        assertTrue(sent, "\"name\":\"Gare Part-Dieu Villette\"" in sent)
        assertTrue(sent, "\"latitude\":45.76" in sent && "\"street_name\":\"Place Charles Béraudier\"" in sent)
        assertEquals(sent, 3, Regex("\"parking_restriction_id\":1\\b").findAll(sent).count())
        assertTrue(sent, "\"is_free\":true" in sent && "\"is_parking_free\":true" in sent)
        assertEquals(sent, 7, Regex("\"opening_time\":\"08:00\"").findAll(sent).count())
        assertTrue(server.calls.joinToString("\n"), server.calls.any { it.startsWith("POST /v2/charging_pools/77/photos.json") })
        assertTrue(GlobalContext.get().get<FilterStateStore>().getItemsFlow().value.none { it.poolId == 77L })  // sent: no longer kept
        Robolectric.buildActivity(InfoDialog::class.java, shadowOf(editorActivity).nextStartedActivity).setup()  // "online"
        compose.onNodeWithText("OK").performClick(); idle()
        assertTrue(editorActivity.isFinishing)  // the OK ends the edit
        editor.close()
    }
}

/** The validation step's Send: it shows the please-wait dialog, whose start sends the pool; the pool's request as the server got it. */
fun send(compose: ComposeTestRule, editor: EditActivity, server: FakeServer): String {
    compose.onNode(hasClickAction() and hasText("Send")).performClick(); settle(compose)
    open(LoadingDialog::class.java, generateSequence { shadowOf(editor).nextStartedActivity }.first { it.component?.className == LoadingDialog::class.java.name })
    idle()
    return server.calls.single { it.startsWith("POST /v2/charging_pools.json") }
}

/** The latest state of pool 77, Gare Part-Dieu, as the editor loads it: one station with a connector and two car spaces. */
const val LATEST_STATE_77 = """{"response":{"content":{"id":77,"lat":45.7,"lng":4.8,"postal_code":"69003","city":"Lyon",
            "street_name":"Rue du Dr Bouchut","number":"5","name":"Gare Part-Dieu","slug":"gare","amenities":[],"location_type":{"id":1},
            "country":{"id":1,"name_translated":"France","iso_3166_1_alpha_2":"FR"},"is_verified":true,"is_always_open":false,
            "stations":{"items":[{"id":1,"administrative_state":{"id":1},"need_authentication":false,
            "evses":{"items":[{"connectors":{"items":[{"id":21,"overall_state":{"label":"available","color":"green"},"type":{"id":2},"rated_power_level":22}]}}]},
            "parkings":{"items":[{"id":11,"restriction":{"id":1}},{"id":12,"restriction":{"id":1}}]}}]}}}}"""
