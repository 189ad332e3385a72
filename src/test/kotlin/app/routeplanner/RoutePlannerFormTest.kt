/*
 * Checks the form settings screen opened from the Route tab's settings button. The settings
 * activity is built from the recorded intent and drawn once, so its Compose content is laid out
 * before its texts are read. The minimum battery at charging stops must read as a percentage.
 * Turning on the limited option and confirming must reach the form presenter's state as
 * avoidTolls.
 */
package app.routeplanner

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.route.planner.RoutePlannerFragment
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.route.planner.presentation.form.settings.FormSettingsActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import community.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The route planner form's settings, opened from the Route tab's settings row: the minimum battery at charging stops reads in percent, and the settings saved go on the form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoutePlannerFormTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    /**
     * Advances the main looper in twenty steps of 100 ms, then draws the decor view into a bitmap
     * of its own size. createBitmap throws if either size is still zero.
     */
    private fun drawn(activity: android.app.Activity) {
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun theFormSettingsShowAndReportTheirValuesWhenSaved() {
        FakeServer(mapOf("/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""")).install()
        compose.onNodeWithTag("hp-ft-route").performClick()
        idle()
        compose.waitForIdle()
        val form = (compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) as RoutePlannerFragment).childFragmentManager.fragments.single() as RoutePlanFragment
        // The click is sent as a semantics action, which does not depend on where the button lies
        // on screen.
        compose.onNodeWithTag("plnP-settingsBTN").performSemanticsAction(SemanticsActions.OnClick)
        val started = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == FormSettingsActivity::class.java.name }
        val settings = Robolectric.buildActivity(FormSettingsActivity::class.java, started).setup().get()
        drawn(settings)
        // The minimum battery at charging stops (15 by default, sent as steps_minimum_energy: 15) is a percentage
        val texts = shown(settings, compose).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The default of 15 is shown as "15 %".
        assertTrue(texts.toString(), texts.containsAll(listOf(settings.getString(R.string.minimum_battery_charging_steps), "15 %")))
        // The looper is idled after the switch, so the change is processed before confirming.
        settings.setLimitedEnabled(true)
        ShadowLooper.idleMainLooper()
        settings.onConfirm()
        // The option set through setLimitedEnabled shows up on the form as avoidTolls.
        assertEquals(true, form.presenter.plannerFormState.value.options.general.avoidTolls)
    }
}
