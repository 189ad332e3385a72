/*
 * Streams live updates for one pass by subscribing a websocket client to three topics and turning
 * incoming messages into pass events. getPassEvents builds the topics through createConnection,
 * registers two handlers per topic, and forwards decoded charge and charge-price entities into a
 * channel flow. The ping topic's handlers do nothing. When collection ends, awaitClose
 * unsubscribes all three topics. createConnection throws unless MultiplatformUtils.settings has
 * been set up first.
 */
package app.websocket.pass

import api.network.JsonProvider
import com.lorravo.multiplatform.api.websockets.pass.entities.PassChargeEventEntity
import com.lorravo.multiplatform.api.websockets.pass.entities.PassChargePriceEventEntity
import app.api.util.toJsonObject
import app.result.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement
import multiplatform.MultiplatformUtils
import events.PassEvent
import app.websocket.WebsocketClient
import app.websocket.WebsocketSource
import app.websocket.WebsocketTopic

class PassWebSocket(val socket:WebsocketClient) : ChargeCacheStore {

    /**
     * Each collection opens its own three subscriptions, and the producer runs on Dispatchers.IO.
     */
    override fun getPassEvents(passId: Long): Flow<PassEvent> = channelFlow<PassEvent> {

        val ping = createConnection("com.lorravo.ping", isProtected = false)
        val passEvent = createConnection("com.lorravo.passes.$passId", isProtected = true)
        val passPriceEvent = createConnection("com.lorravo.passes.$passId.charges", isProtected = true)

        socket.listen(
            ping,
            {},
            {}
        )

        // The first handler decodes its argument as a JSON string; the second converts it with
        // toJsonObject before decoding.
        socket.listen(
            passEvent,
            {
                // trySend does not suspend: an event is dropped if the channel is closed or its
                // buffer is full. Payloads that fail to decode are swallowed.
                try {
                    trySend(JsonProvider.json.decodeFromString<PassChargeEventEntity>(it))
                } catch (e: Throwable) {
                }
            },
            {
                try {
                    trySend(JsonProvider.json.decodeFromJsonElement<PassChargeEventEntity>(it.toJsonObject()))
                } catch (e: Throwable) {
                }
            }
        )
        socket.listen(
            passPriceEvent,
            {
                try {
                    trySend(JsonProvider.json.decodeFromString<PassChargePriceEventEntity>(it))
                } catch (e: Throwable) {
                }
            },
            {
                try {
                    trySend(JsonProvider.json.decodeFromJsonElement<PassChargePriceEventEntity>(it.toJsonObject()))
                } catch (e: Throwable) {
                }
            }
        )

        // awaitClose keeps the producer alive until the collector cancels, then releases every
        // topic.
        awaitClose{
            socket.unsubscribe(ping)
            socket.unsubscribe(passEvent)
            socket.unsubscribe(passPriceEvent)
        }
    }.flowOn(Dispatchers.IO)

    private fun createConnection(topic: String, isProtected: Boolean): WebsocketTopic {
        val config = MultiplatformUtils.settings
            ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
        // Only DEV selects the first host; every other environment uses the second.
        val url = when (config.environment) {
            Environment.DEV -> "wss://events.example:443"
            else -> "wss://events-test.example:443"
        }
        return WebsocketTopic(
            source = WebsocketSource(url, needAuthentication = isProtected),
            name = topic,
            lastEventRetained = false
        )
    }
}
