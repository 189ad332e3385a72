package syvoro

import androidx.test.core.app.ApplicationProvider
import app.charge.model.ConnectorCompatibilityModel
import app.model.AvailabilityStatus
import app.model.ConnectorType
import app.model.LiveConnectorModel
import app.route.SyvoRoRoute
import app.syvoro.SyvoRoModel
import app.syvoro.SyvoRoValuesModel
import com.lorravo.compose.numberpicker.FullHours
import com.lorravo.core.presentation.bottomSheets.dateTime.DatetimePickerBottomSheet
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoBottomSheet
import com.norvirio.android.App
import com.norvirio.android.R
import datepicker.DatePickerViewModel
import korlibs.time.DateTimeTz
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.Registry
import route.DatetimePickerRoute

/** The cost simulator's time row opens the date-time picker sheet (DatetimePickerRoute), and the time picked there comes back to it. */
@RunWith(RobolectricTestRunner::class)
class SyvoRoTimePickerTest {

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
        val simulator = Robolectric.buildActivity(
            SyvoRoBottomSheet::class.java,
            Registry.intent(app, SyvoRoRoute.ROUTE).putExtra(Navigator.ARGS, args),
        ).setup().get()
        simulator.onTimeClick()

        val started = shadowOf(simulator).nextStartedActivity
        assertEquals(DatetimePickerBottomSheet::class.java.name, started.component?.className)
        val pickerArgs = started.getParcelableExtra<DatetimePickerRoute.Args>(Navigator.ARGS)!!
        assertEquals(app.getString(R.string.expected_connection_time), pickerArgs.title)
        assertEquals(5, pickerArgs.minuteStep)
        val picker = Robolectric.buildActivity(DatetimePickerBottomSheet::class.java, started).setup().get()
        val wheels = picker.presenter() as DatePickerViewModel
        // The sheet shows the hour and minute wheels alone, in 5-minute steps, on today
        assertEquals(DateTimeTz.nowLocal().local.dayOfYear, wheels.selectedDate.value.local.dayOfYear)
        assertEquals(listOf(0, 5, 10), wheels.minuteRange.take(3))
        // The sheet's overlay lays out nothing under Robolectric: 21:35 is set as the time wheels' onValueChange sets it
        wheels.pickerValue.value = FullHours(21, 35)
        val picked = DateTimeTz.local(wheels.selectedDate.value.local.copyDayOfMonth(hours = 21, minutes = 35), wheels.minDate.offset)
        wheels.selectedDate.value = picked
        // OK hides the sheet, then saves
        picker.save()

        assertTrue(picker.isFinishing)
        assertEquals(picked.utc, simulator.viewModel.chargeStartDate.value)
    }
}
