/*
 * Works as an onGloballyPositioned-style callback that reports the laid-out node's height plus
 * both fixed offsets to onProgressChanged.
 */
package app.roadmap

import androidx.compose.ui.layout.LayoutCoordinates
import app.selralin.VehicleListener

class WidthReporter(
    private val listener: VehicleListener,
    private val offsetStart: Float,
    private val offsetEnd: Float,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        val height: Int = it.size.height
        // For a height of 120 px with offsets of 8 and 16, the listener receives 144.0.
        val total = height + offsetStart + offsetEnd
        listener.onProgressChanged(total)
    }
}
