/*
 * Lays out an icon and an optional label over the full maximum height, both centred horizontally
 * in a width equal to the wider child. Children are picked by layout id; with null content only
 * the icon is placed, centred vertically. Otherwise the label's first baseline sits one spacing
 * above the bottom, and bias moves the icon between vertical centre and just above the label.
 */
package app.ui.iconlabel

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

// Gap between the label and the bottom edge, and between the icon and the label.
private val LabelSpacing = 4.dp

internal class IconLabelMeasurePolicy(
    val content: (@Composable () -> Unit)?,
    val bias: Float
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first throws when no child carries this id, so an icon child must always be present.
        val iconMeasurable = measurables.first { it.layoutId == "icon" }
        val iconPlaceable = iconMeasurable.measure(constraints)
        val heightConstraint = constraints.maxHeight
        val iconY = (heightConstraint - iconPlaceable.height) / 2
        if (content == null) {
            val width = iconPlaceable.width
            return layout(width, heightConstraint) {
                iconPlaceable.place(width / 2 - iconPlaceable.width / 2, iconY)
            }
        }
        val items = measurables.first { it.layoutId == "label" }
        // Dropping the minimum height lets the label keep its natural height instead of being
        // stretched.
        val placeable = items.measure(constraints.copy(minHeight = 0))
        val firstBaseline = placeable[FirstBaseline]
        val labelSpacing: Int = LabelSpacing.roundToPx()
        // Icon top when its bottom sits two spacings above the bottom edge. E.g. height 56,
        // spacing 4, icon 24 gives 24 against a centred 16, and bias 0.5 yields 24 + round(0.5 *
        // -8) = 20.
        val offset = heightConstraint - labelSpacing * 2 - iconPlaceable.height
        val width = maxOf(placeable.width, iconPlaceable.width)
        val labelX = (width - placeable.width) / 2
        val iconX = (width - iconPlaceable.width) / 2
        // Shifts the icon between its centred position and the spot just above the label
        val biasedIconY = ((1 - bias) * (iconY - offset)).roundToInt()
        return layout(
            width = width,
            height = heightConstraint,
        ) {
            placeable.place(labelX, heightConstraint - firstBaseline - labelSpacing)
            iconPlaceable.place(iconX, offset + biasedIconY)
        }
    }
}
