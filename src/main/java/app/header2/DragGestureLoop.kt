/*
 * Takes drag events from a channel and passes them to a drag handler until the coroutine is
 * cancelled. Move events apply their delta. An up event ends the drag with its velocity. After
 * that the loop may wait on the handler's pending work before it takes more input.
 */
package app.header2

import app.compose.image.DragEvent
import app.compose.image.DragHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.dragGestureLoop(
    dragState: DragHandler,
    changeChannel: ReceiveChannel<DragEvent>,
) {
    var lastChange: DragEvent? = null
    var changeUpdateRequired = false

    while (isActive) {
        var awaitRequired = false
        if (changeUpdateRequired) {
            val motionState = dragState.layout.motion
            // the current progress is read but not used
            dragState.progress.currentProgress
            val gestureState = motionState.gesture
            // Waiting is needed only when the gesture state isn't 3 and its lock job isn't
            // running.
            awaitRequired = gestureState.state != 3 && !gestureState.lock.isActive
        }
        if (awaitRequired) {
            dragState.awaitPending()
        } else {
            val change = lastChange ?: changeChannel.receive()
            ensureActive()
            val isDragEnd = !change.isDown
            if (isDragEnd) {
                dragState.onDragEnd(change.velocity)
            } else {
                dragState.applyDelta(change)
            }
            lastChange = null
            changeUpdateRequired = isDragEnd
        }

        // Checks for a next event without suspending. A new down event clears the wait so that a
        // fresh drag is handled at once.
        val nextChange = changeChannel.tryReceive()
        if (nextChange.isSuccess) {
            val received = nextChange.getOrThrow()
            lastChange = received
            if (received.isDown) {
                changeUpdateRequired = false
            }
        }
    }
}
