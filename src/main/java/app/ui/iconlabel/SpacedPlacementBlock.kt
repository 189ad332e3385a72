package app.ui.iconlabel

import e2.x0_2

/**
 * Places a start and an end placeable, both shifted down by the same spacing added to their y.
 */
class SpacedPlacementBlock(
    val weight: Float,
    val startPlaceable: x0_2,
    val startX: Int,
    val startY: Int,
    val spacing: Int,
    val endPlaceable: x0_2,
    val endX: Int,
    val endY: Int,
) : (x0_2.a_2) -> Unit {

    override fun invoke(scope: x0_2.a_2) {
        // The start block is only placed when it takes up space
        if (weight != 0f) {
            x0_2.a_2.g(
                scope, startPlaceable,
                startX, startY + spacing
            )
        }
        // The end placeable is always placed, whatever the weight, using the same spacing offset
        // as the start.
        x0_2.a_2.g(
            scope, endPlaceable, endX, endY + spacing
        )
    }
}
