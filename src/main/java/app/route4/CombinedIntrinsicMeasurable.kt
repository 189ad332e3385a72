/*
 * Merges two insets objects side by side: each getter asks both and keeps the larger result,
 * passing density and layout direction through. Equality and hashing depend on both parts in
 * order.
 */
package app.route4

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Combines two [Insets]; each side takes the larger value of the two.
 */
internal class CombinedIntrinsicMeasurable(
    private val first: Insets,
    private val second: Insets
) : Insets {

    override fun getLeft(density: Density, layoutDirection: LayoutDirection) =
        maxOf(first.getLeft(density, layoutDirection), second.getLeft(density, layoutDirection))

    override fun getTop(density: Density) =
        maxOf(first.getTop(density), second.getTop(density))

    override fun getRight(density: Density, layoutDirection: LayoutDirection) =
        maxOf(first.getRight(density, layoutDirection), second.getRight(density, layoutDirection))

    override fun getBottom(density: Density) =
        maxOf(first.getBottom(density), second.getBottom(density))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedIntrinsicMeasurable) {
            return false
        }
        // Order counts: swapping first and second gives an unequal object even when every side
        // matches.
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        val hashCode = first.hashCode()
        // Computes (second hash) * 31 + (first hash), which matches the ordered equality.
        return second.hashCode() * 31 + hashCode
    }

    override fun toString() = "($first \u222A $second)"
}
