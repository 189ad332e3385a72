/*
 * Forwards an Offset's x coordinate to an optional Float callback and skips the call when that
 * callback is null.
 */
package app.roadmap

import androidx.compose.ui.geometry.Offset

class OffsetChangeAdapter(private val onChange: Function1<Float, Unit>?) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset): Unit {
        onChange?.invoke(offset.x)
        return Unit
    }
}
