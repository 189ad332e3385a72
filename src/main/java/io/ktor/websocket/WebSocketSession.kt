/*
 * Closes a session by sending a close frame and then flushing. Any failure is swallowed, and a
 * failed send skips the flush.
 */
package io.ktor.websocket

suspend fun WebSocketSession.close(reason: CloseReason) {
    try {
        send(Frame.Close(reason))
    } catch (ignore: Throwable) {
        return
    }

    try {
        flush()
    } catch (ignore: Throwable) {
    }
}

suspend fun WebSocketSession.close(): Unit = close(CloseReason(CloseReason.Codes.NORMAL, ""))
