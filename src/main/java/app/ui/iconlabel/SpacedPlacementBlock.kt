/*
 * Places two measured children during a layout's placement pass and adds spacing to both y
 * offsets; the instance is itself the placement lambda.
 */
package app.ui.iconlabel

import androidx.compose.ui.layout.Placeable

class SpacedPlacementBlock(
    val weight: Float,
    val startPlaceable: Placeable,
    val startX: Int,
    val startY: Int,
    val spacing: Int,
    val endPlaceable: Placeable,
    val endX: Int,
    val endY: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // The start block is only placed when it takes up space
        if (weight != 0f) {
            with(scope) {
                startPlaceable.placeRelative(startX, startY + spacing)
            }
        }
        // Placed even when weight is 0, at (endX, endY + spacing), so it then appears alone.
        with(scope) { endPlaceable.placeRelative(endX, endY + spacing) }
    }
}
