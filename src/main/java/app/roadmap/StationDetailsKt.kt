/*
 * Draws one station detail row. On the left is a dashed vertical line, with an optional clickable
 * vehicle image over it. On the right are labeled columns for distance, duration and, when
 * enabled, tolls. The right-hand row reports its measured height into a state that the left box
 * reads, so the line grows to match the content. Tapping the vehicle image passes the first part
 * of the vehicle pair to the listener, if there is one.
 */
package app.roadmap

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.selralin.VehicleListener
import app.compose.image.ComposeImageResourceColored
import app.format.DurationStyle
import app.format.formatDuration
import app.route3.StationRow2
import app.session.ConfigHolder
import app.theme.ColorSchemeFactory
import app.time.Duration
import app.ui.ImageContent
import app.ui.clickableNoRipple
import app.ui.dpToPx
import app.ui.intToDp
import app.ui.line
import app.ui.onMeasureSize
import app.ui2.TextStyles
import pointerinput.formatDistance
import com.norvirio.android.R

@Composable
fun showStationDetails(viewModel: StationRow2, listener: VehicleListener?) {
    val context = LocalContext.current

    val lcs = ColorSchemeFactory.lazyColorScheme.current
    val space20dp = 20
    val space8dp = 8
    val space4dp = 4
    val size24dp = 24
    val lineThickness2dp = 2
    val lineThickness3dp = 3

    val marker = viewModel.marker
    // The pair is built only when the marker and both of its parts are non-null. Otherwise no
    // vehicle image or click target is drawn.
    val vehicle = if (marker != null && marker.first != null && marker.second != null) marker.first!! to marker.second!! else null

    Row {
        // Holds the right-hand row's measured height in pixels, written by onMeasureSize. Until
        // the first measurement it is 0, so the box is only as tall as the two 8dp paddings.
        val heightState = remember { mutableStateOf(0f) }
        val contentHeight by heightState

        // The dashed line spans the measured content plus its vertical padding
        Box(modifier = Modifier.height((space8dp.dp.dpToPx() * 2 + contentHeight).intToDp()), contentAlignment = Alignment.CenterStart) {
            // The color is read here in composition, so the draw lambda only captures a plain
            // value.
            val color = lcs.gray.line
            // The stroke is 3dp with round caps on a 2dp-wide canvas and runs from the top to the
            // full height. The dash intervals are in pixels, 2.25 on and 15 off. The round caps
            // lengthen each short dash, so it draws as a dot.
            Canvas(modifier = Modifier
                .padding(start = 36.dp)
                .width(lineThickness2dp.dp)
                .fillMaxHeight(), onDraw = {
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = lineThickness3dp.dp.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(2.25f, 15f), 0f)
                )
            })

            if (vehicle != null) {
                ImageContent(
                    clickableNoRipple(Modifier.padding(start = (space20dp - 6).dp)) {
                        listener?.onVehicleSelected(vehicle.first)
                    },
                    Modifier,
                    vehicle.second
                )
            }
        }

        // With equal weights, the right-hand row fills the space the box leaves. Inside it, the
        // two or three columns split that width evenly.
        val weight = 1f
        Row(
            modifier = Modifier.padding(horizontal = space20dp.dp).padding(vertical = space8dp.dp).weight(weight).onMeasureSize { heightState.value = it.height },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(weight).padding(space8dp.dp, space20dp.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ImageContent(
                    Modifier.padding(bottom = space4dp.dp),
                    Modifier.size(size24dp.dp),
                    ComposeImageResourceColored(R.drawable.design_ic_car) { CarLabelContent() }
                )

                Text(
                    text = formatDistance(viewModel.distance, false, false, ConfigHolder.getProfile().distanceUnit).toString(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyles.labelStyle().copy(color = lcs.gray.text)
                )
            }

            Column(
                modifier = Modifier.weight(weight).padding(space8dp.dp, space20dp.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ImageContent(
                    Modifier.padding(bottom = space4dp.dp),
                    Modifier.size(size24dp.dp),
                    ComposeImageResourceColored(R.drawable.design_ic_clock) { ClockLabelContent() }
                )

                Text(
                    text = formatDuration(viewModel.weight, context, DurationStyle.MEDIUM, viewModel.weight < Duration.hours(1).value),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyles.labelStyle().copy(color = lcs.gray.text)
                )
            }

            // The third column shows only a fixed tolls label with no amount, and only when
            // enabled is true. Otherwise the width is split between two columns.
            if (viewModel.enabled) {
                Column(
                    modifier = Modifier.weight(weight).padding(space8dp.dp, space20dp.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ImageContent(
                        Modifier.padding(bottom = space4dp.dp),
                        Modifier.size(size24dp.dp),
                        ComposeImageResourceColored(R.drawable.design_ic_alert_circle) { AlertLabelContent() }
                    )

                    Text(
                        text = stringResource(R.string.generic_tolls),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyles.labelStyle().copy(color = lcs.gray.text)
                    )
                }
            }
        }
    }

}
