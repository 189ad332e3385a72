/*
 * Renders a pool's opening-hours block in Compose: an uppercase section label, then a surface
 * holding one styled status line. For pools with a known weekly schedule, the surface also holds a
 * divider and one row per weekday. The status line is built first by a when over the pool's
 * schedule, and the order of its branches decides which message wins. Colours come from the
 * current lazyColorScheme, and sizes and fonts from TextSizes and Typography.
 */
package app.pool.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.surface.ContentSurface
import app.drawing.styledText
import app.infocard.weekdaysOrdered
import app.infocard.closeTime
import app.infocard.openTime
import app.infocard.isUnknown
import app.infocard.slotsByRange
import app.infocard.OpeningHoursSection
import app.model.PoolDetailsModel
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
internal fun poolOpeningHours(pool: PoolDetailsModel) {
    // closeTime and openTime are read once up front, so the when can test and then format the same
    // values, even in branches that never use them.
    val schedule = pool.schedules
    val closeTime = schedule.closeTime
    val openTime = schedule.openTime

    // Branches are tried in order: always-open beats everything, an unknown schedule beats any
    // times, and a non-null closeTime beats openTime. For example, with closeTime 18:00 and
    // openTime 08:00 both set, only the bold green open text with the close-at time is shown.
    val openingText = when {
        pool.isAlwaysOpen -> {
            stringResource(R.string.vellevik_open_always).styledText(SpanStyle(color = ColorSchemeFactory.lazyColorScheme.current.green.x500))
        }

        schedule.isUnknown -> {
            stringResource(R.string.generic_unknown).styledText(
                SpanStyle(
                    color = ColorSchemeFactory.lazyColorScheme.current.text.primary,
                    fontWeight = FontWeight.Bold,
                )
            )
        }

        closeTime != null -> {
            stringResource(R.string.generic_open).styledText(
                SpanStyle(color = ColorSchemeFactory.lazyColorScheme.current.green.x500, fontWeight = FontWeight.Bold)
            ) +
                    " - ".styledText() +
                    stringResource(
                        R.string.generic_close_at, closeTime
                    ).styledText(SpanStyle(color = ColorSchemeFactory.lazyColorScheme.current.gray.x500))
        }

        openTime != null -> {
            stringResource(R.string.vellevik_closed).styledText(
                SpanStyle(color = ColorSchemeFactory.lazyColorScheme.current.red.x500, fontWeight = FontWeight.Bold)
            ) +
                    " - ".styledText() +
                    stringResource(R.string.generic_open_at, openTime)
                        .styledText(SpanStyle(color = ColorSchemeFactory.lazyColorScheme.current.gray.x500))
        }

        else -> {
            stringResource(R.string.vellevik_closed).styledText(SpanStyle(color = ColorSchemeFactory.lazyColorScheme.current.red.x500))
        }
    }

    Text(
        text = stringResource(R.string.fields_user_schedules_placeholder).uppercase(),
        style = TextStyle(
            color = ColorSchemeFactory.lazyColorScheme.current.text.primary,
            fontSize = TextSizes.textSize11,
            fontFamily = Typography.jakartaFamily,
            fontWeight = FontWeight.SemiBold,
        ),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 36.dp),
    )
    ContentSurface(
        modifier = Modifier.padding(16.dp)
    ) {
        Column(
            modifier = Modifier.padding(bottom = 8.dp),
        ) {
            Text(
                text = openingText,
                style = TextStyle(
                    fontFamily = Typography.interFamily,
                    color = ColorSchemeFactory.lazyColorScheme.current.gray.x500,
                    fontSize = TextSizes.textSize13,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
            )
            // This mirrors the first two when branches, so an always-open pool or an unknown
            // schedule shows only the status line, with no divider or weekday rows.
            if (!pool.isAlwaysOpen && !schedule.isUnknown) {
                // Horizontal divider
                Divider(
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = ColorSchemeFactory.lazyColorScheme.current.lightGray,
                    startIndent = 16.dp
                )
                // Every weekday in weekdaysOrdered gets a row even with no entry in slotsByRange,
                // because a missing day becomes an empty list. The index passed on is the day's
                // position in weekdaysOrdered, not any key of the map.
                weekdaysOrdered
                    .map { weekday ->
                        schedule.slotsByRange[weekday] ?: emptyList()
                    }.forEachIndexed { index, hours ->
                        OpeningHoursSection.renderSchedule(hours, index)
                    }
            }
        }
    }
}
