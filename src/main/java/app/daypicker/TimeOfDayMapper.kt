package app.daypicker

import com.lorravo.compose.numberpicker.FullHours
import korlibs.time.TimeSpan

// Hours and minutes left over once whole days are removed.
object TimeOfDayMapper: (TimeSpan)->FullHours{
    override fun invoke(duration: TimeSpan): FullHours {

        val millis = duration.milliseconds
        // Whole days are removed by the modulo, so hours stay in 0 to 23.
        val hours = (millis / 3600_000).toInt() % 24
        // The result is not rounded to the picker's ten-minute steps.
        val minutes = (millis / 60_000).toInt() % 60

        return FullHours(hours, minutes)
    }

}
