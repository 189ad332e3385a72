/*
 * Emits the opening-hours children for one DaySchedule, each tagged with a layoutId so a custom
 * layout such as OpeningHoursMeasurePolicy can place them by name. Writing startExpanded here
 * pairs with the read in that policy's measure, so each composition triggers a new measurement.
 * The header labels, the first arrow and the first opening and closing times are emitted on every
 * call. The second time row, its arrow and both delete icons appear only when openingTime2 is set.
 * Taps report a row through Boolean flags: true for the first row or top icon, false for the
 * second.
 */
package app.schedule

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.image.DrawableResourceColored
import app.model2.DaySchedule
import app.theme.LocalColorScheme
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui2.SecondaryStyles
import com.norvirio.android.R

@Composable
fun OpeningHoursEditor(
    startExpanded: MutableState<Unit>,
    openPicker: e3.z_2,
    onTimeSelected: (Boolean) -> Unit,
    slot: DaySchedule,
    onRemoveSlot: (Boolean) -> Unit
) {
    // marks the content as changed so the measure policy runs again
    startExpanded.value = Unit
    openPicker.e()
    // Called with true from the first-row times and false from the second-row times, so the flag
    // tells which row was tapped, not which field.
    val backgroundContent = onTimeSelected
    // Called with true from deleteTop and false from deleteBottom.
    val onSetOpeningTime2Time = onRemoveSlot
    // A null value skips the whole second-row block below.
    val second = slot.openingTime2

    // One colour is read from the theme's composition local and shared by every label and time.
    val textColor =
        LocalColorScheme.current.gray.x700

    // The ids textOpen and textClose are the names the layout uses to place the two column
    // headers.
    Text(
        modifier = Modifier
            .layoutId("textOpen")
            .padding(8.dp),
        text = stringResource(R.string.vellevik_edit_schedule_opening_time),
        textAlign = TextAlign.Center,
        style = LocalComposeTextStyle.titleStyle.copy(
            color = textColor,
        ),
    )

    Text(
        modifier = Modifier
            .layoutId("textClose")
            .padding(8.dp),
        text = stringResource(R.string.vellevik_edit_schedule_closing_time),
        textAlign = TextAlign.Center,
        style = LocalComposeTextStyle.titleStyle.copy(
            color = textColor,
        ),
    )

    // The arrow sits between the first opening and closing times.
    ImageContent(
        modifier = Modifier
            .layoutId("arrowTop")
            .padding(4.dp),
        image = DrawableResourceColored(
            R.drawable.design_ic_arrow_right, tintColor = { ThemedContent() },
        ),
        size = Modifier.size(28.dp),
    )

    // Both first-row times pass true, so tapping the opening or the closing time gives the same
    // callback.
    Text(
        modifier = Modifier
            .layoutId("openTimeFirst")
            .padding(4.dp)
            .clickableRipple { backgroundContent(true) },
        text = slot.openingTime.formatAsTime(),
        textAlign = TextAlign.Center,
        style = SecondaryStyles.LocalComposeTextStyle.overlineStyle.copy(
            color = textColor,
        ),
    )

    Text(
        modifier = Modifier
            .layoutId("closeTimeFirst")
            .padding(4.dp)
            .clickableRipple { backgroundContent(true) },
        text = slot.closingTime.formatAsTime(),
        textAlign = TextAlign.Center,
        style = SecondaryStyles.LocalComposeTextStyle.overlineStyle.copy(
            color = textColor,
        ),
    )

    // The second opening time, its arrow, the second closing time and both delete icons exist only
    // together.
    second?.let { pair ->
        Text(
            modifier = Modifier
                .layoutId("openTimeSecond")
                .padding(4.dp)
                .clickableRipple {
                    backgroundContent(false)
                },
            text = pair.formatAsTime().orEmpty(),
            textAlign = TextAlign.Center,
            style = SecondaryStyles.LocalComposeTextStyle.overlineStyle.copy(
                color = textColor,
            ),
        )

        ImageContent(
            modifier = Modifier
                .layoutId("arrowBottom")
                .padding(4.dp),
            image = DrawableResourceColored(
                R.drawable.design_ic_arrow_right,
                tintColor = { ThemedContent() },
            ),
            size = Modifier.size(28.dp),
        )

        // closingTime2 is checked on its own, so this cell shows an empty string when only
        // openingTime2 is set.
        Text(
            modifier = Modifier
                .layoutId("closeTimeSecond")
                .padding(4.dp)
                .clickableRipple {
                    backgroundContent(false)
                },
            text = slot.closingTime2?.formatAsTime() ?: "",
            textAlign = TextAlign.Center,
            style = SecondaryStyles.LocalComposeTextStyle.overlineStyle.copy(
                color = textColor,
            ),
        )

        // With no second range neither delete icon is emitted, so a day with one range cannot be
        // removed here.
        ImageContent(
            modifier = Modifier
                .layoutId("deleteTop")
                .clickableRipple { onSetOpeningTime2Time(true) },
            image = DrawableResourceColored(
                R.drawable.design_ic_delete,
                tintColor = { ThemedHeader() },
            ),
            size = Modifier.size(28.dp),
        )
        // The bottom icon uses a ThemedText tint, while the top one uses ThemedHeader.
        ImageContent(
            modifier = Modifier
                .layoutId("deleteBottom")
                .clickableRipple { onSetOpeningTime2Time(false) },
            image = DrawableResourceColored(
                R.drawable.design_ic_delete, tintColor = { ThemedText() },
            ),
            size = Modifier.size(28.dp),
        )
    }
}
