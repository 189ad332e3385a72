/*
 * Streams EVSE availability over a WebsocketClient and merges two sources into one flow: a
 * procedure call per id and a realtime topic subscription per id. Each collection builds its own
 * procedures and topics and registers decoding callbacks with the client. It then stays open until
 * the collector cancels, and at that point it cancels those procedures and unsubscribes those
 * topics. Every callback decodes its payload into EvseAvailabilityEntity and drops anything that
 * fails to decode.
 */
package app.garvitec

import api.network.JsonProvider
import app.api.util.toJsonObject
import app.result.Environment
import multiplatform.MultiplatformUtils
import app.websocket.WebsocketClient
import app.websocket.WebsocketProcedure
import app.websocket.WebsocketSource
import app.websocket.WebsocketTopic
import com.lorravo.multiplatform.api.websockets.evses.entities.EvseAvailabilityEntity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.serializer

class GarviTecSource(private val client: WebsocketClient): AvailabilitySource {

    /**
     * channelFlow with the non-suspending trySend lets client callbacks push values without
     * running inside the flow's coroutine.
     */
    override fun getAvailabilities(ids: List<Long>): Flow<EvseAvailabilityEntity> = channelFlow {

        // Duplicate ids are removed, so [5, 5, 7] gives two topics. createSocketConfig runs once
        // per id and throws when settings are missing, which fails the collection.
        val topics: List<WebsocketTopic> = ids.distinct().map { id ->
            "com.lorravo.evses.$id.realtime".let {
                WebsocketTopic(
                    source = createSocketConfig(),
                    name = it,
                    lastEventRetained = false
                )
            }
        }

        // Uses the same distinct ids and passes each id as the procedure argument.
        val procedures = ids.distinct().map { id ->
            WebsocketProcedure(
                source = createSocketConfig(),
                arg = id
            )
        }

        // All procedure calls are issued before any topic is subscribed.
        procedures.forEach { procedure ->
            client.call(
                procedure,
                onString = {
                    try {
                        // Any decoding exception is caught below, so one malformed message does
                        // not end the flow.
                        JsonProvider.json.run {
                            decodeFromString(
                                serializersModule.serializer<EvseAvailabilityEntity>(),
                                it
                            )
                        }.let {
                            trySend(it)
                        }
                    } catch (e: Throwable) {
                        // Messages that cannot be decoded are ignored
                    }
                },
                onJson = {
                    try {
                        // Structured payloads are converted to a JsonObject first and then decoded
                        // with the same serializer.
                        JsonProvider.json.run {
                            decodeFromJsonElement(
                                serializersModule.serializer<EvseAvailabilityEntity>(),
                                it.toJsonObject()
                            )
                        }.let {
                            trySend(it)
                        }
                    } catch (e: Throwable) {
                        // Messages that cannot be decoded are ignored
                    }
                }
            )
        }

        topics.forEach { topic ->
            client.listen(
                topic,
                onString = {
                    try {
                        JsonProvider.json.run {
                            decodeFromString(
                                serializersModule.serializer<EvseAvailabilityEntity>(),
                                it
                            )
                        }.let {
                            trySend(it)
                        }
                    } catch (e: Throwable) {
                        // Messages that cannot be decoded are ignored
                    }
                },
                onMap =  {
                    try {
                        JsonProvider.json.run {
                            decodeFromJsonElement(
                                serializersModule.serializer<EvseAvailabilityEntity>(),
                                it.toJsonObject()
                            )
                        }.let {
                            trySend(it)
                        }
                    } catch (e: Throwable) {
                        // Messages that cannot be decoded are ignored
                    }
                }
            )
        }

        // Suspends until the collector cancels. It then releases exactly the procedures and topics
        // made for this collection. With an empty id list nothing is registered, and the flow
        // emits nothing until it is cancelled.
        awaitClose {
            procedures.forEach { p ->
                client.cancel(p)
            }
            topics.forEach { t ->
                client.unsubscribe(t)
            }
        }
    }

    private companion object {

        /**
         * Builds a new WebsocketSource on each call. DEV gets one endpoint and every other
         * environment gets the other. It throws IllegalStateException whenever settings is null.
         */
        fun createSocketConfig(): WebsocketSource {
            return MultiplatformUtils.settings
                ?.let {
                    WebsocketSource(
                        url = when (it.environment) {
                            Environment.DEV -> "wss://evse-status-pusher.service.example:443"
                            else -> "wss://evse-status-pusher.service-test.example:443"
                        }
                    )
                }
                ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")
        }
    }
}
