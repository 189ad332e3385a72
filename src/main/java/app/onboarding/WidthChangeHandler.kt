/*
 * Each time it is called, it writes the laid-out height (not the width) of the given coordinates
 * into `sizeState`.
 */
package app.onboarding

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class WidthChangeHandler(private val sizeState: MutableIntState) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = coordinates.size.height
        sizeState.intValue = height
    }
}
