/*
 * Opens the cost simulator for a single connector, taps its time row and checks that the date-time
 * picker sheet is started with the expected title and a five-minute step. The picker is then built
 * from the recorded intent, because Robolectric does not launch it. The test taps one value on the
 * hour wheel and one on the minute wheel, and confirms with Save. It lets the hide animation run
 * and checks that the picked hour and minute, on today's date, reach the simulator's
 * `chargeStartDate`.
 */
package syvoro

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.charge.model.ConnectorCompatibilityModel
import app.model.AvailabilityStatus
import app.model.ConnectorType
import app.model.LiveConnectorModel
import app.route.SyvoRoRoute
import app.syvoro.SyvoRoModel
import app.syvoro.SyvoRoValuesModel
import com.lorravo.core.presentation.bottomSheets.dateTime.DatetimePickerBottomSheet
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoBottomSheet
import com.norvirio.android.App
import com.norvirio.android.R
import korlibs.time.DateTimeTz
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import registry.Registry
import route.DatetimePickerRoute
import java.util.concurrent.TimeUnit
import testing.ComposeNodes

/** The cost simulator's time row opens the date-time picker sheet (DatetimePickerRoute), and the time picked there comes back to it. */
@RunWith(RobolectricTestRunner::class)
class SyvoRoTimePickerTest {

    /**
     * All text pieces of a node, joined with ", "; a node without text gives an empty string.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun theExpectedConnectionTimeIsPickedInTheDateTimeSheet() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val connector = LiveConnectorModel(
            evseId = 4, physicalId = "FR*4", id = 7, state = AvailabilityStatus.Available,
            type = ConnectorType.ComboType2, power = 50f, voltage = null, intensity = null,
            currentType = null, isTelreFenCompatible = true,
        )
        val args = SyvoRoRoute.Args(
            1L, connector, listOf(connector), listOf(ConnectorCompatibilityModel(7, 4, false, true, true)),
            SyvoRoModel(null, null, connector, emptyList(), SyvoRoValuesModel(null, null, null), null),
        )
        // `setup()` takes the simulator through create, start and resume, so its compose content
        // exists before the click.
        val simulator = Robolectric.buildActivity(
            SyvoRoBottomSheet::class.java,
            Registry.intent(app, SyvoRoRoute.ROUTE).putExtra(Navigator.ARGS, args),
        ).setup().get()
        simulator.onTimeClick()

        // Robolectric records the started intent but does not launch it; the picker is built from
        // it below.
        val started = shadowOf(simulator).nextStartedActivity
        assertEquals(DatetimePickerBottomSheet::class.java.name, started.component?.className)
        val pickerArgs = started.getParcelableExtra<DatetimePickerRoute.Args>(Navigator.ARGS)!!
        assertEquals(app.getString(R.string.expected_connection_time), pickerArgs.title)
        // The step of 5 is why the picked minute must be a multiple of 5.
        assertEquals(5, pickerArgs.minuteStep)
        val picker = Robolectric.buildActivity(DatetimePickerBottomSheet::class.java, started).setup().get()
        ComposeNodes.settle()
        // The hour and minute wheels alone, on each side of the hour unit: each shows the values before and after
        // its own, which a tap selects
        fun tapRow(ofHours: Boolean): Int {
            // Nodes are read again on each call, since a tap changes what the wheels show.
            val nodes = ComposeNodes.hostedNodes(picker.window.decorView)
            // The x position of the hour unit label splits the hour wheel, on its left, from the
            // minute wheel, on its right.
            val unit = nodes.first { text(it) == app.getString(R.string.generic_abb_hour) }.boundsInRoot.left
            val row = nodes.first {
                // A clickable node whose text is exactly two digits is a wheel value.
                it.config.getOrNull(SemanticsActions.OnClick) != null && text(it).matches(Regex("\\d\\d")) &&
                    (it.boundsInRoot.left < unit) == ofHours
            }
            row.config[SemanticsActions.OnClick].action!!.invoke()
            ComposeNodes.settle()
            // The value tapped becomes the selected one, so it is what the simulator should get.
            return text(row).toInt()
        }
        val hour = tapRow(ofHours = true)
        val minute = tapRow(ofHours = false)
        assertEquals(0, minute % 5)
        // OK hides the sheet (its animation runs on the frames the unpaused choreographer sends), then saves
        val ok = ComposeNodes.hostedNodes(picker.window.decorView).first { text(it) == app.getString(R.string.generic_actions_save) }
        // The Save label itself may not be clickable, so the nearest clickable ancestor gets the
        // click.
        generateSequence(ok) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // `settle` paused the choreographer; unpaused, it sends frames for the hide animation
        // during the two seconds idled next.
        ShadowChoreographer.setPaused(false)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        assertTrue(picker.isFinishing)
        // The simulator's own view model, read in local time.
        val start = simulator.viewModel.chargeStartDate.value.local
        // a time picked alone is today's
        assertEquals(listOf(DateTimeTz.nowLocal().local.dayOfYear, hour, minute), listOf(start.dayOfYear, start.hours, start.minutes))
    }
}
