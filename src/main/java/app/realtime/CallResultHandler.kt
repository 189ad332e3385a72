/*
 * Handles completion of a WAMP procedure call. Construction records the call's future in
 * RealtimeManager.pendingCalls so cancel can reach it. On success the result is handed to
 * dispatchValue.
 */
package app.realtime

import io.crossbar.autobahn.wamp.types.CallResult
import app.websocket.WebsocketProcedure
import java.util.concurrent.CompletableFuture

class CallResultHandler(
  private val onMessage: (String) -> Unit,
  private val onObject: (Map<String, Any>) -> Unit,
  private val procedure: WebsocketProcedure,
  private val pendingCall: CompletableFuture<CallResult>
) : (Any?, Throwable?) -> Unit {

  init {
    // Recorded at dispatch so a later cancel can reach this call.
    RealtimeManager.pendingCalls[procedure] = pendingCall
  }

  override fun invoke(result: Any?, t: Throwable?) {
    // On failure nothing is dispatched.
    if (t == null) {
      val call = result as CallResult
      val handlers = SubscriptionHandlers(
        onMessageReceived = onMessage,
        onObjectReceived = onObject
      )
      // Only the first positional result is dispatched; an empty result list or a null first value
      // dispatches nothing.
      val value = call.results.firstOrNull()
      if (value != null) {
        RealtimeManager.dispatchValue(value, handlers)
      }
    }
  }
}
