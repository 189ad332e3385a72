/*
 * Turns pointer drag gestures into DragEvents sent on a channel for a consumer loop. Each move
 * sends its delta and records the position for velocity tracking. The end of the drag sends the
 * tracked velocity with a zero delta.
 */
package app.header2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import app.compose.image.DragEvent
import kotlinx.coroutines.channels.SendChannel

private suspend fun PointerInputScope.dragStartContinuation(
    changeChannel: SendChannel<DragEvent>,
) {
    val velocityTracker = VelocityTracker()
    dragGestures(
        { velocityTracker.resetTracking() },
        {
            val velocity = velocityTracker.calculateVelocity(
                Velocity(Float.MAX_VALUE, Float.MAX_VALUE)
            )
            // trySend does not suspend, so an event is dropped if the channel can't take it.
            changeChannel.trySend(DragEvent(false, delta = Offset.Zero, velocity = velocity))
        },
        { change, delta ->
            velocityTracker.addPosition(change.uptimeMillis, change.position)
            changeChannel.trySend(DragEvent(true, delta = delta, velocity = Velocity.Zero))
        }
    )
}
