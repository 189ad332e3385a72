/*
 * Turns a stream of pass events into session events, with one model for each event that can be
 * mapped. PassEventFlow does no work until it is collected, and each collect call collects the
 * upstream again through a private collector that wraps the downstream one. That collector maps
 * each incoming event by its entity type and, for charge events, by a type string, then emits the
 * model or nothing. Any exception while mapping, such as a missing session id or start date, drops
 * only that event and the stream carries on.
 */
package app.repository

import app.charging.model.PassEventChargeStartAcceptedModel
import app.charging.model.PassEventChargeStartModel
import app.charging.model.PassEventChargeStartFailModel
import app.charging.model.PassEventChargeStartUnknownStateModel
import app.charging.model.PassEventChargeStopFailModel
import app.charging.model.PassEventChargeStopModel
import app.charging.model.PassEventChargeManuallyClosedModel
import app.charging.model.PassEventChargeUpdateModel
import app.charging.model.PassEventChargePriceModel
import app.charging.model.SessionEvent
import app.amount.toAmount as toAmountModel
import app.result.DateParser
import com.lorravo.multiplatform.api.websockets.pass.entities.PassChargeEventEntity
import com.lorravo.multiplatform.api.websockets.pass.entities.PassChargePriceEventEntity
import events.PassEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import korlibs.time.DateFormat

class PassEventFlow(
    private val upstream: Flow<PassEvent>,
) : Flow<SessionEvent> {
    override suspend fun collect(collector: FlowCollector<SessionEvent>) {
        // Upstream is a Flow<PassEvent>, so T is inferred as PassEvent here and the cast on every
        // emit holds.
        upstream.collect(PassEventCollector(collector))
    }

    private class PassEventCollector<T>(
        private val collector: FlowCollector<SessionEvent>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val event = value as PassEvent
            // Events that cannot be mapped are dropped instead of failing the flow
            val result = try {
                // Charge events and price events are the only kinds that get mapped; any other
                // event yields null and is skipped.
                when (event) {
                    is PassChargeEventEntity -> {
                        // Without a session uid no model can be built, so the throw sends the
                        // event to the catch below.
                        val sessionUid = event.sessionUid ?: throw Exception("Don't have session id")
                        // Power is divided by 1000, so 7400 becomes 7.4; a missing power becomes
                        // 0.0 rather than dropping the event.
                        val power = event.power?.let { it.toDouble().div(1000) } ?: 0.0
                        // Unknown type strings give null. CHARGE_STARTED and the stop end date
                        // fall back to the current time in milliseconds as a Double.
                        // CHARGE_PROCESSING and both stop types need a start date and are dropped
                        // without one. CHARGE_STOPPED and REMOTE_CHARGE_STOP_ACCEPTED build the
                        // same stop model.
                        when (event.type) {
                            "MANUALLY_STOPPED" -> PassEventChargeManuallyClosedModel(sessionUid)
                            "CHARGE_PROCESSING" -> PassEventChargeUpdateModel(
                                sessionUid = sessionUid,
                                power = power,
                                startDate = DateParser.parse(
                                    event.startDate ?: throw Exception("Don't have start date"),
                                    DateFormat.FORMAT1
                                ),
                            )

                            "CHARGE_STARTED" -> PassEventChargeStartModel(
                                sessionUid = sessionUid,
                                startDate = event.startDate?.let { DateParser.parse(it, DateFormat.FORMAT1) }
                                    ?: System.currentTimeMillis().toDouble(),
                                power = power,
                            )

                            "REMOTE_CHARGE_START_REJECTED" -> PassEventChargeStartFailModel(sessionUid)
                            "REMOTE_CHARGE_START_ACCEPTED" -> PassEventChargeStartAcceptedModel(sessionUid)
                            "REMOTE_CHARGE_START_UNKNOWN_STATE" -> PassEventChargeStartUnknownStateModel(
                                sessionUid
                            )

                            "REMOTE_CHARGE_STOP_REJECTED" -> PassEventChargeStopFailModel(sessionUid)
                            "CHARGE_STOPPED",
                            "REMOTE_CHARGE_STOP_ACCEPTED" -> PassEventChargeStopModel(
                                sessionUid = sessionUid,
                                power = power,
                                startDate = DateParser.parse(
                                    event.startDate ?: throw Exception("Don't have start date"),
                                    DateFormat.FORMAT1
                                ),
                                endDate = event.endDate?.let { DateParser.parse(it, DateFormat.FORMAT1) }
                                    ?: System.currentTimeMillis().toDouble(),
                            )

                            else -> null
                        }
                    }

                    is PassChargePriceEventEntity -> PassEventChargePriceModel(
                        sessionUid = event.sessionUid,
                        chargeId = event.chargeId,
                        price = event.price.toAmountModel(),
                        dateComputed = DateParser.parse(event.dateComputed, DateFormat.FORMAT1)
                    )

                    else -> null
                }
            } catch (e: Throwable) {
                null
            }
            // Emitting happens outside the try, so an exception thrown by the downstream collector
            // propagates instead of being swallowed like a mapping error.
            if (result != null) {
                collector.emit(result)
            }
        }
    }
}
