/*
 * Data for one validation section: heading, colour, chip rows.
 */
package app.stationedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components3.ChipItemModel

data class UIValidationSection(
    val text: String,
    val color: @Composable () -> Color,
    val lines: List<ChipItemModel>
) {
    /**
     * Takes color last so callers can pass it as a trailing lambda.
     */
    constructor(text: String, lines: List<ChipItemModel>, color: @Composable () -> Color) : this(text, color, lines)
}
