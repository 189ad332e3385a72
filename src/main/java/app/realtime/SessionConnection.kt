/*
 * Pairs a WAMP client with its session; RealtimeManager keys these by URL and realm.
 */
package app.realtime

import io.crossbar.autobahn.wamp.Client
import io.crossbar.autobahn.wamp.Session

data class SessionConnection(
  private val client: Client,
  val session: Session
) {

  override fun toString(): String {
    return "WebSocket(client=$client, session=$session)"
  }
}
