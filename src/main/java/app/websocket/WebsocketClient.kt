/*
 * Declares how to subscribe to and unsubscribe from topics and how to call and cancel remote
 * procedures, each with a string handler and a structured handler.
 */
package app.websocket

import app.garvitec.RealtimeJsonHandler
import app.garvitec.RealtimeStringHandler

interface WebsocketClient {
    fun listen(topic: WebsocketTopic, onString: (message: String) -> Unit, onMap: (message: Map<String, Any>) -> Unit)
    fun unsubscribe(topic: WebsocketTopic)
    fun call(chargepoint: WebsocketProcedure, onString: RealtimeStringHandler, onJson: RealtimeJsonHandler)
    fun cancel(chargepoint: WebsocketProcedure)
}
