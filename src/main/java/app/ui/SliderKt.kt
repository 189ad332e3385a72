/*
 * Draws a stepped slider, optionally laid over a row of dots, and then a row of equally wide
 * category labels. The slider is stateless: the thumb sits at max, and a drag reports a rounded
 * whole value through onValueChange. The caller must feed that value back into max for the thumb
 * to move. Dots draws one circle per slider stop, min + 1 in all. The circles below max get the
 * active color, and value sets their radius.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui2.Typography.fontFamily as AppFontFamily
import app.ui2.TextSizes.primary as PrimaryTextSize
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun Slider(
    modifier: Modifier = Modifier,
    max: Int = 0,
    min: Int = 0,
    value: Float? = null,
    outRingColor: Color = ColorSchemeFactory.lazyColorScheme.current.accentColors.base,
    activeColor: Color = ColorSchemeFactory.lazyColorScheme.current.accentColors.base,
    inactiveColor: Color = ColorSchemeFactory.lazyColorScheme.current.contentColors.base,
    categories: List<String>? = null,
    onValueChange: (Int) -> Unit = { },
) {
    // Box stacks its children in order, so the dots are drawn first and sit beneath the slider
    // track.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // When value is null no dots are drawn. Otherwise it becomes the circle radius in pixels,
        // and min and max set the dot count and the active count.
        value?.let {
            Dots(
                activeCount = max,
                dotCount = min,
                dotRadius = it,
                activeColor = outRingColor,
                inactiveColor = inactiveColor
            )
        }

        // With steps = min - 1 the track has min + 1 stops, so min must be at least 1 or steps
        // goes negative; for min = 5 there are stops at 0, 1, 2, 3, 4 and 5.
        Slider(
            value = max.toFloat(),
            onValueChange = {
                // Only report the value once the thumb is close to a whole step
                if (abs(it - it.roundToInt()) < 0.3f) {
                    // A drag reaches the callback only within 0.3 of a whole number; every stop
                    // is a whole number, so each stop reports.
                    onValueChange(it.roundToInt())
                }
            },
            modifier = Modifier.padding(horizontal = 20.dp),
            valueRange = 0f..min.toFloat(),
            steps = min - 1,
            colors = SliderDefaults.colors(
                thumbColor = activeColor,
                activeTrackColor = inactiveColor,
                activeTickColor = outRingColor,
                inactiveTrackColor = inactiveColor,
                inactiveTickColor = inactiveColor,
                disabledThumbColor = inactiveColor,
                disabledActiveTrackColor = outRingColor,
                disabledActiveTickColor = inactiveColor,
                disabledInactiveTrackColor = inactiveColor
            )
        )
    }

    // The Row is emitted beside the Box, not inside it, so its position depends on the caller's
    // layout. When categories is null it is empty but still keeps its 20dp bottom padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
    ) {
        categories?.forEach {
            // Weight 1f splits the width equally, so with three labels each label gets a third of
            // the width and is centered in it.
            Text(
                text = it,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = PrimaryTextSize,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFontFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.contentColors.secondary)
            )
        }
    }
}

/**
 * Draws dotCount + 1 circles spread across the padded width. Indices below activeCount are filled
 * with activeColor. dotCount must be above zero because the usable width is divided by it.
 */
@Composable
fun Dots(
    activeCount: Int,
    dotCount: Int,
    dotRadius: Float,
    activeColor: Color,
    inactiveColor: Color
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(10.dp)
            .padding(horizontal = 20.dp)
    ) {
        // Horizontal inset of the first dot, in pixels
        val edgePadding = dpToPx(10f)

        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // Take a 320px width, a 20px inset and a dotCount of 4: (320 - 40) / 4 - 1 = 69, which
            // puts the centers at 20, 89, 158, 227 and 296. Because of the - 1, the last dot sits
            // dotCount pixels inside the right inset.
            val dotSpace: Float = ((size.width - (2 * edgePadding)) / dotCount) - 1

            (0..dotCount).forEach {
                // With an activeCount of 2, dots 0 and 1 are active and the rest inactive. Every
                // center lies at half of the 10dp height.
                drawCircle(
                    color = if (it < activeCount) activeColor else inactiveColor,
                    radius = dotRadius,
                    center = Offset(
                        x = (dotSpace * it) + edgePadding,
                        y = size.height / 2
                    )
                )
            }
        }
    }
}
