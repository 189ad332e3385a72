package app.repository

import app.charging.model.TelreFenChargingModel
import app.charging.model.TelreFenFailedModel
import app.charging.model.TelreFenManuallyClosedModel
import app.charging.model.TelreFenModel
import app.charging.model.TelreFenStoppedModel
import app.charging.model.TelreFenWaitingStartModel
import app.charging.model.TelreFenWaitingStationModel
import app.charge.mapping.toChargeStation
import app.charge.mapping.toConnectorInfo
import app.charge.mapping.toWaitingStation
import korlibs.time.DateFormat
import app.result.DateParser

/**
 * Récupère les recharges à distance en cours.
 */
suspend fun APIUsersRepository.getLiveRemoteCharges(userId: Long, token: String): Result<List<TelreFenModel>> {
    // A failed call passes through unchanged; the mapping below runs only on success.
    return userApi.getRemoteCharges(userId, token).map { telreFenEntities ->
        telreFenEntities.mapNotNull { entityItem ->
            val statement = entityItem.status
            // The first matching branch wins. Any state not listed, or a listed state missing a
            // required field, maps to null and is dropped by mapNotNull.
            when {
                statement == "WAITING_STATION" -> entityItem.toWaitingStation()

                (statement == "CHARGE_STARTED" || statement == "CHARGE_PROCESSING" || statement == "REMOTE_CHARGE_STOP_REJECTED") && entityItem.startDate != null -> {
                    // Charging states need the start date. The power is divided by 1000, so 12500 gives
                    // 12.5, and a missing power gives 0.0.
                    TelreFenChargingModel(
                        sessionUid = entityItem.uid, passId = entityItem.passId, connector = entityItem.toConnectorInfo(), pool = entityItem.toChargeStation(), dateCreated = DateParser.parseDate(entityItem.dateCreated, DateFormat.FORMAT1), power = entityItem.power?.toDouble()?.div(1000)
                            ?: 0.0, startDate = DateParser.parseDate(entityItem.startDate!!, DateFormat.FORMAT1), updateDate = System.currentTimeMillis().toDouble()
                    )

                }

                // This model is built only so the filter below can remove it, so rejected starts
                // never appear in the result.
                statement == "REMOTE_CHARGE_START_REJECTED" -> TelreFenFailedModel(
                    sessionUid = entityItem.uid,
                    passId = entityItem.passId,
                    connector = entityItem.toConnectorInfo(),
                    pool = entityItem.toChargeStation(),
                    dateCreated = DateParser.parseDate(entityItem.dateCreated, DateFormat.FORMAT1)
                )

                // An unknown start state is shown as waiting at the station, with hasError set to
                // true.
                statement == "REMOTE_CHARGE_START_UNKNOWN_STATE" -> TelreFenWaitingStationModel(
                    sessionUid = entityItem.uid,
                    passId = entityItem.passId,
                    connector = entityItem.toConnectorInfo(),
                    pool = entityItem.toChargeStation(),
                    dateCreated = DateParser.parseDate(entityItem.dateCreated, DateFormat.FORMAT1),
                    isInUnknownState = true
                )

                (statement == "CHARGE_STOPPED" || statement == "REMOTE_CHARGE_STOP_ACCEPTED") && entityItem.startDate != null -> {
                    // Uses the end date when present, and falls back to the current time
                    // otherwise.
                    TelreFenStoppedModel(
                        sessionUid = entityItem.uid,
                        passId = entityItem.passId,
                        connector = entityItem.toConnectorInfo(),
                        pool = entityItem.toChargeStation(),
                        dateCreated = DateParser.parseDate(entityItem.dateCreated, DateFormat.FORMAT1),
                        power = entityItem.power?.toDouble()?.div(1000) ?: 0.0,
                        startDate = DateParser.parseDate(entityItem.startDate!!, DateFormat.FORMAT1),
                        endDate = entityItem.endDate?.let { DateParser.parseDate(it, DateFormat.FORMAT1) }
                            ?: System.currentTimeMillis().toDouble()
                    )
                }

                // An accepted start waits for the charge to begin, with hasError set to false.
                statement == "REMOTE_CHARGE_START_ACCEPTED" -> TelreFenWaitingStartModel(
                    sessionUid = entityItem.uid,
                    passId = entityItem.passId,
                    connector = entityItem.toConnectorInfo(),
                    pool = entityItem.toChargeStation(),
                    dateCreated = DateParser.parseDate(entityItem.dateCreated, DateFormat.FORMAT1),
                    isInUnknownState = false
                )

                // A computed price needs both the start and the end date. If either is missing,
                // the entry is dropped.
                statement == "CHARGE_PRICE_COMPUTED" && entityItem.startDate != null && entityItem.endDate != null -> {
                    TelreFenStoppedModel(
                        sessionUid = entityItem.uid,
                        passId = entityItem.passId,
                        connector = entityItem.toConnectorInfo(),
                        pool = entityItem.toChargeStation(),
                        dateCreated = DateParser.parseDate(entityItem.dateCreated, DateFormat.FORMAT1),
                        power = entityItem.power?.toDouble()?.div(1000) ?: 0.0,
                        startDate = DateParser.parseDate(entityItem.startDate!!, DateFormat.FORMAT1),
                        endDate = DateParser.parseDate(entityItem.endDate!!, DateFormat.FORMAT1)
                    )
                }

                // Here the end date is the closing time.
                statement == "MANUALLY_STOPPED" && entityItem.endDate != null -> {
                    TelreFenManuallyClosedModel(
                        sessionUid = entityItem.uid,
                        passId = entityItem.passId,
                        connector = entityItem.toConnectorInfo(),
                        pool = entityItem.toChargeStation(),
                        dateCreated = DateParser.parseDate(entityItem.dateCreated, DateFormat.FORMAT1),
                        endDate = DateParser.parseDate(entityItem.endDate!!, DateFormat.FORMAT1),
                    )
                }

                else -> null
            }
        }.filter { telreFen ->
            telreFen !is TelreFenStoppedModel
                    && telreFen !is TelreFenManuallyClosedModel
                    && telreFen !is TelreFenFailedModel
        }.sortedByDescending { it.dateCreated }
    }
}
