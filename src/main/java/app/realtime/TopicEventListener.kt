/*
 * Event handler for topics not flagged lastEventRetained: it forwards positional arguments with an
 * empty keyword map, so the object callback receives an empty map.
 */
package app.realtime

import io.crossbar.autobahn.wamp.types.EventDetails
import app.websocket.WebsocketTopic
import java.util.function.BiConsumer

class TopicEventListener(
  private val topic: WebsocketTopic
) : BiConsumer<List<Any>, EventDetails> {

  override fun accept(p1: List<Any>, p2: EventDetails) {
    RealtimeManager.dispatchEvent(
      topic = topic,
      args = p1,
      kwargs = emptyMap<Any?, Any?>()
    )
  }
}
