/*
 * Describes a subscribable topic by source and name, with a random default id.
 */
package app.websocket

import java.util.UUID

data class WebsocketTopic(
    val id: String = UUID.randomUUID().toString(),
    val source: WebsocketSource,
    val name: String,
    val lastEventRetained: Boolean
)
