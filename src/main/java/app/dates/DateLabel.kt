package app.dates

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import java.text.DateFormat
import java.util.Date

/** A date ([date] in unix milliseconds) shown in the device's medium date and short time style. */
class DateLabel(private val date: Double) {
    @Composable
    fun Content() {
        Text(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(date.toLong())))
    }
}
