/*
 * Each time it is called, this layout callback writes the element's measured height in pixels into
 * scrollIndex.
 */
package app.vellevik.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class ScrollPositionTracker(val scrollIndex: MutableState<Int>) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        scrollIndex.value = it.size.height
    }
}
