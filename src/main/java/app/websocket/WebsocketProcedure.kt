/*
 * Describes a remote procedure call by source, name and Long argument, with a random id.
 */
package app.websocket

import java.util.UUID

data class WebsocketProcedure(
    val id: String = UUID.randomUUID().toString(),
    val source: WebsocketSource,
    val name: String = "com.lorravo.get_evse_state",
    val arg: Long,
)
