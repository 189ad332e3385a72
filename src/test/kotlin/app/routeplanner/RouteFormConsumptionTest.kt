/*
 * Checks the reference consumption row for a signed-in user's vehicle on the route form. The fake
 * server's vehicle answer sets the theoretical consumption, which the form must show per 100 km.
 * Tapping the row opens the input sheet. The test types a value through the sheet's presenter and
 * saves it. It then checks both the form's text and the per-vehicle storage for user 42.
 */
package app.routeplanner

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.editor.FormatterContract
import app.model.UserVehicleModel
import app.model.Vehicle
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.route.planner.RoutePlannerFragment
import app.session.signedInUser
import app.storage.VehicleConsumptionStorage
import com.lorravo.core.presentation.bottomSheets.input.InputBottomSheet
import com.lorravo.feature.home.presentation.HomeActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The route form's reference consumption of the user's vehicle, as the planner gives it: a tap opens its input, and the value typed is shown and kept for the vehicle. */
@RunWith(RobolectricTestRunner::class)
class RouteFormConsumptionTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    /**
     * Collects every text of every node in the unmerged tree (the second argument), so texts
     * inside merged rows are included.
     */
    private fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
        .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    @Test
    fun theVehiclesReferenceConsumptionIsEditedAndKept() {
        // A theoretical consumption of 0.18 per km is shown as 0.18 × 100 = "18.00 kWh/100 km".
        val server = FakeServer(mapOf(
            "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
            "/vehicle" to """{"planner_compatibility":true,"consumption":{"theoretical":0.18}}""",
        )).install()
        // The version id 3 is the key the saved consumption is stored under.
        val vehicle = Vehicle(VehicleBrandModel(1, "Brand"), VehicleModelModel(2, "Model", Vehicle.VehicleType.Car, Vehicle.EngineType.EV), VehicleVersionModel(3, "Version"))
        server.signIn(signedInUser(42, "Paris").copy(vehicles = listOf(UserVehicleModel(vehicle, true))))

        compose.onNodeWithTag("hp-ft-route").performClick()
        idle()
        compose.waitForIdle()
        val form = (compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) as RoutePlannerFragment).childFragmentManager.fragments.single() as RoutePlanFragment
        val label = compose.activity.getString(R.string.reference_consumption)
        // The server's recorded calls are added to the failure message, so a missing row can be
        // traced to a missing request.
        assertTrue(texts().toString() + server.calls, texts().containsAll(listOf(label, "18.00 kWh/100 km")))

        // The row's click (the form scrolls, so the row may lie below the screen)
        var row = compose.onNodeWithText(label).fetchSemanticsNode()
        // Walks up from the label's node to the nearest ancestor that has a click action. It
        // throws if no ancestor is clickable.
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        row.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val started = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == InputBottomSheet::class.java.name }
        val input = Robolectric.buildActivity(InputBottomSheet::class.java, started).setup().get()
        idle()
        (input.presenter() as FormatterContract).updateText("21.5")
        // The input's overlay lays out nothing under Robolectric: its OK is called as the hidden sheet would
        input.onSave()
        idle()
        compose.waitForIdle()

        assertTrue(texts().toString(), "21.50 kWh/100 km" in texts())
        // The storage maps vehicle version 3 to 21.5 for user 42, so the value is kept per vehicle
        // version.
        assertEquals(mapOf(3L to 21.5), VehicleConsumptionStorage.loadVehicleConsumption(form.presenter.storage, 42))
    }
}
