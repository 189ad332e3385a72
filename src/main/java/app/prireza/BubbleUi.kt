/*
 * Draws an info bubble: a rounded, coloured box holding a white title, text and an end-aligned
 * button, with a downward triangle under it. BubbleState bundles the look, and rememberBubbleState
 * keeps one instance until any of its five arguments changes.
 */
package app.prireza

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Look of an info bubble: fill, side margin, pointer height, corner radius and the pointer's shift from the centre. */
class BubbleState(val color: Color, val margin: Dp, val arrowSize: Dp, val radius: Dp, val anchorX: Dp?)

@Composable
fun rememberBubbleState(color: Color, margin: Dp, arrowSize: Dp, radius: Dp, anchorX: Dp?) =
    remember(color, margin, arrowSize, radius, anchorX) { BubbleState(color, margin, arrowSize, radius, anchorX) }

object BubbleUi {
    /** A rounded bubble pointing down, with the model's title, text and button. */
    @Composable
    fun BubbleInfo(modifier: Modifier, state: BubbleState, model: UIBubbleViewModel) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // The margin pads the text inside the rounded fill, not the bubble's outside.
            Column(Modifier.fillMaxWidth().background(state.color, RoundedCornerShape(state.radius)).padding(state.margin)) {
                Text(model.title, color = Color.White, fontWeight = FontWeight.Bold)
                Text(model.content, color = Color.White, modifier = Modifier.padding(top = 8.dp))
                TextButton(onClick = model.onClick, modifier = Modifier.align(Alignment.End)) { Text(model.buttonText, color = Color.White) }
            }
            // The pointer box is twice arrowSize wide and arrowSize tall, padded by anchorX at its
            // start and centred in the column: arrowSize 8 dp and anchorX 20 dp give a 36 dp box
            // whose tip sits 10 dp right of centre.
            Canvas(Modifier.padding(start = state.anchorX ?: 0.dp).size(state.arrowSize * 2, state.arrowSize)) {
                // The triangle spans the top edge and meets at the bottom middle, so it points
                // down.
                drawPath(Path().apply { moveTo(0f, 0f); lineTo(size.width, 0f); lineTo(size.width / 2, size.height); close() }, state.color)
            }
        }
    }
}
