package datepicker

import com.lorravo.compose.numberpicker.FullHours
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.days
import org.junit.Assert.assertEquals
import org.junit.Test

class DatePickerViewModelTest {
    @Test
    fun theHourAndMinuteWheelsStartAtTheTimeTheSheetIsOpenedWith() {
        // As the check-in form opens it: a start three days ago, at a time of day other than now
        val now = DateTimeTz.nowLocal()
        val day = now.local - 3.days
        val hour = if (now.local.hours == 7) 8 else 7
        val given = DateTimeTz.local(DateTime(day.yearInt, day.month1, day.dayOfMonth, hour, 30), now.offset)
        val viewModel = DatePickerViewModel(false, given, 1, false)
        assertEquals(FullHours(hour, 30), viewModel.pickerValue.value)
        assertEquals(listOf(hour, 30), viewModel.selectedDate.value.local.let { listOf(it.hours, it.minutes) })
    }
}
