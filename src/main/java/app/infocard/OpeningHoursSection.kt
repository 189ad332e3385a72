/*
 * Renders one weekday row of a pool's opening hours. The day name takes a third of the width on
 * the left, and the hours take two thirds on the right. On the row for the current local day, both
 * columns are bold and the name is dark gray instead of light gray.
 */
package app.infocard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.drawing.TextStyles
import app.model.ScheduleModel
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import androidx.compose.ui.text.TextStyle
import com.norvirio.android.R
import korlibs.time.DateTime

object OpeningHoursSection {
    /**
     * dayIndex indexes both weekdaysOrdered and days, so it must be within that list's bounds or
     * the lookups throw.
     */
    @Composable
    fun renderSchedule(schedulesModel: List<ScheduleModel>, dayIndex: Int) {
        val days = weekdaysOrdered.map {
            dayName(it)
        }

        // Today comes from the device clock in local time, so the highlighted row follows the
        // device time zone.
        val today = DateTime.fromUnixMillis(System.currentTimeMillis()).local

        val isToday = (weekdaysOrdered[dayIndex] == today.dayOfWeek)

        val dayTitle = capitalizeFirst(days[dayIndex])
        val title = if (isToday) {
            TextStyles.styledText(
                dayTitle,
                SpanStyle(
                    color = ColorSchemeFactory.lazyColorScheme.current.gray.dark,
                    fontWeight = FontWeight.Bold
                )
            )
        } else {
            TextStyles.toAnnotatedText(dayTitle)
        }

        // An empty list reads as closed, and a single long schedule reads as open all day. With
        // several slots, only the first two are shown, one per line; for example, three slots drop
        // the third.
        val dayDetailsText = if (schedulesModel.isEmpty()) {
            stringResource(R.string.vellevik_closed)
        } else if (schedulesModel.size == 1) {
            if (schedulesModel.first().isLongSchedule()) {
                stringResource(R.string.generic_week_open_all_day)
            } else {
                formatSlot(schedulesModel.first())
            }
        } else {
            "${formatSlot(schedulesModel.first())}\n${formatSlot(schedulesModel.drop(1).first())}"
        }

        val details = if (isToday) {
            TextStyles.styledText(dayDetailsText, SpanStyle(fontWeight = FontWeight.Bold))
        } else {
            TextStyles.toAnnotatedText(dayDetailsText)
        }

        Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp)) {
            // For today's row, the span color set on the title overrides this light gray style
            // color.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = TextStyle(fontSize = TextSizes.body, fontFamily = Typography.interFamily).copy(color = ColorSchemeFactory.lazyColorScheme.current.gray.light)
            )
            Text(
                text = details,
                modifier = Modifier.weight(2f),
                style = TextStyle(fontSize = TextSizes.body, fontFamily = Typography.interFamily).copy(color = ColorSchemeFactory.lazyColorScheme.current.gray.dark)
            )
        }
    }
}
