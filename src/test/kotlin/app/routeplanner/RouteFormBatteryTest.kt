/*
 * Checks that the route form's departure battery level can be changed through the percent bottom
 * sheet. The fake server answers only the token request, so the form runs without a signed-in
 * user. After the Route tab opens, the test clicks the battery control, builds the sheet from its
 * recorded intent, sets the slider and saves. It then reads the new level back from the form
 * presenter's first stop.
 */
package app.routeplanner

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.route.planner.RoutePlannerFragment
import com.lorravo.core.presentation.sheets.percent.PercentBottomSheet
import com.lorravo.feature.home.presentation.HomeActivity
import com.norvirio.android.R
import community.FakeServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** The route form's departure battery level opens the percent sheet, and the level picked there goes on the form. */
@RunWith(RobolectricTestRunner::class)
class RouteFormBatteryTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    @Test
    fun theDepartureBatteryOpensThePercentSheetAndTakesTheLevelPicked() {
        // Only an anonymous token with a far expiry is served, which is enough for the form to
        // load its defaults.
        FakeServer(mapOf("/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""")).install()
        compose.onNodeWithTag("hp-ft-route").performClick()
        // Twenty rounds of draining the main looper, with 25 ms of real sleep between them, give
        // background work about half a second to post its results before Compose is idled.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        compose.waitForIdle()
        val route = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) as RoutePlannerFragment
        val form = route.childFragmentManager.fragments.single() as RoutePlanFragment
        // The departure's default level is 0.8, which the sheet shows as "80 %".
        assertEquals(0.8f, form.presenter.stops.value.first().battery)

        // The battery level sits inside the departure's field: the first clickable held by another.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasClickAction()), useUnmergedTree = true).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        // Takes the first recorded intent for PercentBottomSheet and ignores any other started
        // activities before it.
        val started = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == PercentBottomSheet::class.java.name }
        val sheet = Robolectric.buildActivity(PercentBottomSheet::class.java, started).setup().get()
        val texts = ComposeNodes.texts(sheet)
        // The sheet must show its start-level title and the current level: 0.8 becomes "80 %".
        assertTrue(texts.toString(), texts.containsAll(listOf(sheet.getString(R.string.route_battery_start_level), "80 %")))

        val slider = ComposeNodes.nodes(sheet).single { it.config.getOrNull(SemanticsProperties.TestTag) == "percentSlider" }
        // The slider is driven through its SetProgress semantics action with a fraction. 0.45 here
        // becomes the stop's battery of 0.45 once saved.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(0.45f)
        ComposeNodes.click(sheet, sheet.getString(R.string.generic_actions_save))

        // Saving closes the sheet and hands the level back, which must reach the form's first
        // stop.
        assertTrue(sheet.isFinishing)
        assertEquals(0.45f, form.presenter.stops.value.first().battery)
    }
}
