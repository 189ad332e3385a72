/*
 * Returns the receiver itself when sessionUid equals sessionId, otherwise null; nothing else is
 * searched.
 */
package app.telrefen.process

import app.charging.model.TelreFenModel

internal fun TelreFenModel.findSessionById(sessionId: String): TelreFenModel? {
    return when (sessionId == sessionUid) {
        true -> this
        false -> null
    }
}
