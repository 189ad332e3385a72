/*
 * Emits the pieces of a constraint-based layout showing one day's opening and closing times. Every
 * child is tagged with a layout id so the constraint set created by
 * measurer.createDesignElements() can position it, which is why that call comes first. Two labels,
 * an arrow and the first time pair always appear. The second time pair, a second arrow and two
 * delete icons appear only when hours.openingTime2 is non-null. Clicks forward the constructor
 * callbacks through small handler objects, each remembered per callback. The suppression lets this
 * file use declarations that would otherwise be invisible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.schedule

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Measurer
import app.compose.image.ComposeImageResourceColored
import app.model2.DaySchedule
import app.theme.LocalColorScheme
import time.Distance2
import app.typeface.cityId
import app.typeface.titleId
import app.ui.ImageContent
import app.ui.clickableRipple
import com.norvirio.android.R

/**
 * Holds the measurer, the day's data and two callbacks that take a Boolean. The caller supplies
 * all of them, and the class keeps no state of its own between compositions.
 */
class OpeningHoursContent(
    private val measurer: Measurer,
    private val onOpenTimeChanged: (Boolean) -> Unit,
    private val hours: DaySchedule,
    private val onDeleteTime: (Boolean) -> Unit,
) {
    /**
     * The invoke operator lets a caller emit this content by calling the instance like a
     * composable function. It must run inside the layout that the same measurer drives, or the
     * layout ids below have nothing to match.
     */
    @Composable
    operator fun invoke() {
        // Children are placed by the constraint set through their layout ids
        measurer.createDesignElements()
        // Each text copies a shared typography style and sets its colour from LocalColorScheme at
        // composition, so a change of colour scheme recomposes it with the new colour.
        Text(
            text = stringResource(R.string.vellevik_edit_schedule_opening_time),
            modifier = Modifier
                .layoutId("textOpen")
                .padding(8.dp),
            style = cityId.copy(color = LocalColorScheme.current.text.primary),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.vellevik_edit_schedule_closing_time),
            modifier = Modifier
                .layoutId("textClose")
                .padding(8.dp),
            style = cityId.copy(color = LocalColorScheme.current.text.primary),
            textAlign = TextAlign.Center
        )
        ImageContent(
            Modifier
                .layoutId("arrowTop")
                .padding(4.dp),
            Modifier.size(28.dp),
            ComposeImageResourceColored(
                resId = R.drawable.design_ic_arrow_right,
                tint = { ComposeImageResourceColored.getTitleAndDescriptionColor() }
            )
        )
        // Keying remember on the callback keeps one handler object across recompositions and
        // builds a new one only when the caller passes a different callback.
        Text(
            text = Distance2.format(hours.openingTime),
            modifier = Modifier
                .layoutId("openTimeFirst")
                .padding(4.dp)
                .clickableRipple(
                    onClick = remember(onOpenTimeChanged) { NotifyTrue(onOpenTimeChanged) }
                ),
            style = titleId.copy(color = LocalColorScheme.current.text.primary),
            textAlign = TextAlign.Center
        )
        Text(
            text = Distance2.format(hours.closingTime),
            modifier = Modifier
                .layoutId("closeTimeFirst")
                .padding(4.dp)
                .clickableRipple(
                    onClick = remember(onOpenTimeChanged) { NotifyTrueSignal(onOpenTimeChanged) }
                ),
            style = titleId.copy(color = LocalColorScheme.current.text.primary),
            textAlign = TextAlign.Center
        )
        // Copying the property into a local lets the null check below smart-cast it. A property of
        // another class cannot be smart-cast directly.
        val openingTime2 = hours.openingTime2
        if (openingTime2 != null) {
            Text(
                text = Distance2.format(openingTime2.hours) ?: "",
                modifier = Modifier
                    .layoutId("openTimeSecond")
                    .padding(4.dp)
                    .clickableRipple(
                        onClick = remember(onOpenTimeChanged) { NotifyFalse(onOpenTimeChanged) }
                    ),
                style = titleId.copy(color = LocalColorScheme.current.text.primary),
                textAlign = TextAlign.Center
            )
            ImageContent(
                Modifier
                    .layoutId("arrowBottom")
                    .padding(4.dp),
                Modifier.size(28.dp),
                ComposeImageResourceColored(
                    resId = R.drawable.design_ic_arrow_right,
                    tint = { ComposeImageResourceColored.getTitleAndDescriptionColor() }
                )
            )
            // closingTime2 can still be null inside this branch. In that case the slot shows an
            // empty string but stays clickable.
            Text(
                text = hours.closingTime2?.let { Distance2.format(it.hours) } ?: "",
                modifier = Modifier
                    .layoutId("closeTimeSecond")
                    .padding(4.dp)
                    .clickableRipple(
                        onClick = remember(onOpenTimeChanged) { InvokeFalseCallback(onOpenTimeChanged) }
                    ),
                style = titleId.copy(color = LocalColorScheme.current.text.primary),
                textAlign = TextAlign.Center
            )
            // Both delete icons exist only while a second time pair exists. They differ in the
            // handler wrapped around onDeleteTime and in their tint getter.
            ImageContent(
                Modifier
                    .layoutId("deleteTop")
                    .clickableRipple(
                        onClick = remember(onDeleteTime) { InvokeTrueCallback(onDeleteTime) }
                    ),
                Modifier.size(28.dp),
                ComposeImageResourceColored(
                    resId = R.drawable.design_ic_delete,
                    tint = { ComposeImageResourceColored.getThemedHeaderColor() }
                )
            )
            ImageContent(
                Modifier
                    .layoutId("deleteBottom")
                    .clickableRipple(
                        onClick = remember(onDeleteTime) { InvokeFalseHandler(onDeleteTime) }
                    ),
                Modifier.size(28.dp),
                ComposeImageResourceColored(
                    resId = R.drawable.design_ic_delete,
                    tint = { ComposeImageResourceColored.getThemedTextColor() }
                )
            )
        }
    }
}
