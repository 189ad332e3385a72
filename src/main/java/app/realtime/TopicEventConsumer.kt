/*
 * Event handler for topics flagged lastEventRetained: it forwards each event's positional and
 * keyword arguments to RealtimeManager.dispatchEvent and ignores the event details.
 */
package app.realtime

import io.crossbar.autobahn.wamp.interfaces.TriConsumer
import io.crossbar.autobahn.wamp.types.EventDetails
import app.websocket.WebsocketTopic

class TopicEventConsumer(
  private val topic: WebsocketTopic
) : TriConsumer<List<Any>, Map<String, Any>, EventDetails> {

  override fun accept(p1: List<Any>, p2: Map<String, Any>, p3: EventDetails?) {
    RealtimeManager.dispatchEvent(
      topic = topic,
      args = p1,
      kwargs = p2
    )
  }
}
