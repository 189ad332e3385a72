/*
 * Declares the source of a stream of pass events for one pass.
 */
package app.websocket.pass

import kotlinx.coroutines.flow.Flow
import events.PassEvent

interface ChargeCacheStore {
    fun getPassEvents(passId: Long): Flow<PassEvent>

}
