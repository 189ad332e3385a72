/*
 * Runs a procedure call on a joined WAMP session, calling the procedure with its argument and
 * routing the future's completion through ResultCallback2 to a CallResultHandler.
 */
package app.realtime

import io.crossbar.autobahn.wamp.Session
import app.websocket.WebsocketProcedure

class CallSessionAction(
  private val procedure: WebsocketProcedure,
  private val onMessage: (String) -> Unit,
  private val onObject: (Map<String, Any>) -> Unit
) : (Any?) -> Unit {

  override fun invoke(session: Any?) {
    session as Session
    val pendingCall = session.call(
      procedure.name,
      procedure.arg
    )

    // Built before whenComplete, so the future is already in pendingCalls when any result is
    // handled.
    val handler = CallResultHandler(
      onMessage = onMessage,
      onObject = onObject,
      procedure = procedure,
      pendingCall = pendingCall
    )

    pendingCall.whenComplete(
      ResultCallback2(handler)
    )
  }
}
