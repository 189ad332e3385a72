/*
 * Layout callback that writes the layout's height in pixels into sizeState, ignoring width, so
 * composables reading that state recompose.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class SizeChangeListener(
    val sizeState: MutableState<Int>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        val (_, height) = coordinates.size
        sizeState.let {
            it.value = height
        }
    }
}
